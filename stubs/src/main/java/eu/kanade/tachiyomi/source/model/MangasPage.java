/*
 * A plain class, not a data class as in the app, so it has no value equality.
 */
package eu.kanade.tachiyomi.source.model;

import java.util.List;

/** Stand-in for the reader app's page of a title listing, which can't be had here. */
public final class MangasPage {
    private final List<SManga> mangas;
    private final boolean hasNextPage;

    public MangasPage(List<SManga> mangas, boolean hasNextPage) {
        this.mangas = mangas;
        this.hasNextPage = hasNextPage;
    }

    public List<SManga> getMangas() {
        return mangas;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }
}
