/*
 * An unset url or name reads as null here, whereas the app's lateinit fields throw; chapter_number
 * and scanlator are absent.
 */
package eu.kanade.tachiyomi.source.model;

/** Stand-in for the reader app's chapter record, which can't be had here. */
public final class SChapter {
    private String url;
    private String name;
    private long date_upload;

    public static SChapter create() {
        return new SChapter();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDate_upload() {
        return date_upload;
    }

    public void setDate_upload(long date_upload) {
        this.date_upload = date_upload;
    }
}
