/*
 * An unset url or title reads as null here, whereas the app's lateinit fields throw; artist,
 * genre, status and update strategy are absent.
 */
package eu.kanade.tachiyomi.source.model;

/** Stand-in for the reader app's title record, which can't be had here. */
public final class SManga {
    private String url;
    private String title;
    private String author;
    private String description;
    private String thumbnail_url;
    private boolean initialized;

    public static SManga create() {
        return new SManga();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public boolean getInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
