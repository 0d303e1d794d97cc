/*
 * Stores url without any getter, and has no load status or progress as the app's Page has.
 */
package eu.kanade.tachiyomi.source.model;

/** Stand-in for the reader app's page of a chapter, which can't be had here. */
public final class Page {
    private final int index;
    private final String url;
    private final String imageUrl;

    public Page(int index, String url, String imageUrl) {
        this.index = index;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
