/*
 * Each job runs blocking on the caller's thread and throws IOException, whereas the app's versions
 * return Observables or suspend.
 */
package eu.kanade.tachiyomi.source.online;

import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the reader app's base class of online sources, which can't be had here. The host
 * calls getPopularManga, getSearchManga, getMangaDetails, getChapterList, getPageList and getImage;
 * each runs the source's request on getClient() and hands the answer to the source's parse hook.
 */
public abstract class HttpSource {
    /** The host's network client; the host sets it before it creates a source. */
    public static OkHttpClient network = new OkHttpClient();

    public abstract String getName();

    public abstract String getLang();

    public abstract String getBaseUrl();

    /**
     * Reads a static field that the host assigns, whereas the app injects a network helper and
     * takes its client from that.
     */
    public OkHttpClient getClient() {
        return network;
    }

    public FilterList getFilterList() {
        return new FilterList();
    }

    protected abstract Request popularMangaRequest(int page);

    protected abstract MangasPage popularMangaParse(Response response) throws IOException;

    protected abstract Request searchMangaRequest(int page, String query, FilterList filters);

    protected abstract MangasPage searchMangaParse(Response response) throws IOException;

    protected abstract Request mangaDetailsRequest(SManga manga);

    protected abstract SManga mangaDetailsParse(Response response) throws IOException;

    protected Request chapterListRequest(SManga manga) {
        return mangaDetailsRequest(manga);
    }

    protected abstract List<SChapter> chapterListParse(Response response) throws IOException;

    protected abstract Request pageListRequest(SChapter chapter);

    protected abstract List<Page> pageListParse(Response response) throws IOException;

    /**
     * Sends no source headers, unlike the app, which builds the image GET with the source's
     * headers.
     */
    protected Request imageRequest(Page page) {
        return new Request.Builder().url(page.getImageUrl()).build();
    }

    public MangasPage getPopularManga(int page) throws IOException {
        try (Response response = fetch(popularMangaRequest(page))) {
            return popularMangaParse(response);
        }
    }

    public MangasPage getSearchManga(int page, String query, FilterList filters) throws IOException {
        try (Response response = fetch(searchMangaRequest(page, query, filters))) {
            return searchMangaParse(response);
        }
    }

    public SManga getMangaDetails(SManga manga) throws IOException {
        try (Response response = fetch(mangaDetailsRequest(manga))) {
            return mangaDetailsParse(response);
        }
    }

    public List<SChapter> getChapterList(SManga manga) throws IOException {
        try (Response response = fetch(chapterListRequest(manga))) {
            return chapterListParse(response);
        }
    }

    public List<Page> getPageList(SChapter chapter) throws IOException {
        try (Response response = fetch(pageListRequest(chapter))) {
            return pageListParse(response);
        }
    }

    /** The page's image; the caller reads and closes the response. */
    public Response getImage(Page page) throws IOException {
        return fetch(imageRequest(page));
    }

    private Response fetch(Request request) throws IOException {
        Response response = getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP error " + response.code());
        }
        return response;
    }
}
