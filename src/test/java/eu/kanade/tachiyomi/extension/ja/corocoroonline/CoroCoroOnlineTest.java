/*
 * Checks each job of CoroCoroOnline against ComicSite, which serves stubs/catalogue.json on a
 * local port. One site and one source are made before all the tests and shared by them.
 * HttpSource.network is the static state that every request reads, so a test that swaps it to
 * another site must put the shared client back afterwards. The listing tests compare title urls in
 * order. The details, chapters and pages tests build their input records by hand, as the host
 * would pass them.
 */
package eu.kanade.tachiyomi.extension.ja.corocoroonline;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;
import eu.kanade.tachiyomi.source.online.HttpSource;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.Response;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stub.ComicSite;

/** The source's jobs on the comic-site stand-in, joined as the host example joins them. */
class CoroCoroOnlineTest {
    /**
     * Shared by every test; started once in start and stopped once in stop.
     */
    private static ComicSite site;
    private static CoroCoroOnline source;

    @BeforeAll
    static void start() throws IOException {
        site = new ComicSite(Path.of("stubs/catalogue.json"));
        // Set before the source is made, as the stub base class requires. From here on, this
        // client's interceptor sends every request for the site's host to the local server.
        HttpSource.network = site.client();
        source = new CoroCoroOnline();
    }

    @AfterAll
    static void stop() {
        site.close();
    }

    /**
     * Only the urls, in the listing's order, so one assertion can compare a whole ranking.
     */
    private static List<String> urls(MangasPage page) {
        return page.getMangas().stream().map(SManga::getUrl).toList();
    }

    /**
     * A record with only its url set, which is all these tests give getMangaDetails and
     * getChapterList. Because the tests pass, the source must find the title from the url alone.
     */
    private static SManga title(int id) {
        SManga manga = SManga.create();
        manga.setUrl("/title/" + id);
        return manga;
    }

    @Test
    void popularListsTheDailyRanking() throws IOException {
        // Page 1 of the popular list is the daily ranking, which the catalogue orders 1, 2, 3. A
        // hasNextPage of false shows that the ranking fits on one page.
        MangasPage page = source.getPopularManga(1);
        assertEquals(List.of("/title/1", "/title/2", "/title/3"), urls(page));
        assertEquals("ロボ少年ダッシュ", page.getMangas().get(0).getTitle());
        assertEquals("https://www.corocoro.jp/images/title/1.png", page.getMangas().get(0).getThumbnail_url());
        assertFalse(page.getHasNextPage());
    }

    @Test
    void blankSearchListsTheRankingChosenInTheFilter() throws IOException {
        FilterList filters = source.getFilterList();
        // The first filter is the ranking choice. Its state is an index into the three values, so
        // setting it to 1 picks 週間.
        PairSelectFilter ranking = (PairSelectFilter) filters.get(0);
        assertArrayEquals(new String[]{"日間", "週間", "月間"}, ranking.getValues());
        ranking.setState(1);
        // An empty query makes the search list the chosen ranking instead, here the weekly one,
        // which the catalogue orders 2, 3, 1.
        assertEquals(List.of("/title/2", "/title/3", "/title/1"), urls(source.getSearchManga(1, "", filters)));
    }

    @Test
    void keywordSearchFindsTitlesWhoseNameHoldsIt() throws IOException {
        // Only title 2 holds the keyword in its name. Its thumbnail comes back as a full url on
        // the site's host.
        MangasPage page = source.getSearchManga(1, "SPACE", source.getFilterList());
        assertEquals(List.of("/title/2"), urls(page));
        assertEquals("https://www.corocoro.jp/images/title/2.png", page.getMangas().get(0).getThumbnail_url());
    }

    @Test
    void missingRankingOrNoMatchGivesAnEmptyPage(@TempDir Path dir) throws IOException {
        // A keyword that no title holds gives an empty list rather than an error.
        assertEquals(List.of(), urls(source.getSearchManga(1, "no such title", source.getFilterList())));

        Path catalogue = dir.resolve("catalogue.json");
        // Copies the catalogue with the monthly ranking renamed, so the site offers no ranking for
        // the third filter choice.
        Files.writeString(catalogue, Files.readString(Path.of("stubs/catalogue.json")).replace("\"monthly\"", "\"yearly\""));
        try (ComicSite noMonthly = new ComicSite(catalogue)) {
            // Points the host client at the copy's server before the new source is made.
            HttpSource.network = noMonthly.client();
            CoroCoroOnline other = new CoroCoroOnline();
            FilterList filters = other.getFilterList();
            ((PairSelectFilter) filters.get(0)).setState(2);
            // Choice 2 (月間) now matches no ranking in the payload, and the source gives an empty
            // page instead of failing.
            assertEquals(List.of(), urls(other.getSearchManga(1, "", filters)));
        } finally {
            // Restores the shared site's client even when an assertion fails. Without this, later
            // tests would send their requests to the closed copy.
            HttpSource.network = site.client();
        }
    }

    @Test
    void detailsGiveTitleAuthorsDescriptionAndThumbnail() throws IOException {
        SManga manga = source.getMangaDetails(title(1));
        assertEquals("ロボ少年ダッシュ", manga.getTitle());
        // The two authors in the catalogue come back joined by a comma and a space.
        assertEquals("山田太郎, 佐藤花子", manga.getAuthor());
        assertEquals("ロボットと少年の熱血バトル!", manga.getDescription());
        assertEquals("https://www.corocoro.jp/images/title/1.png", manga.getThumbnail_url());
        assertTrue(manga.getInitialized());
    }

    @Test
    void titleWithoutAuthorsOrDescriptionGivesNulls() throws IOException {
        // Title 3 has no authors or description. The site sends an empty author list, and the
        // source turns both fields into null rather than empty text.
        SManga manga = source.getMangaDetails(title(3));
        assertNull(manga.getAuthor());
        assertNull(manga.getDescription());
    }

    @Test
    void unknownTitleFailsWithTheHttpCode() {
        // Title 999 is not in the catalogue, so ComicSite answers 404. HttpSource.fetch then
        // closes the response and throws an IOException whose message is "HTTP error 404".
        IOException error = assertThrows(IOException.class, () -> source.getMangaDetails(title(999)));
        assertTrue(error.getMessage().contains("404"), error.getMessage());
    }

    @Test
    void chaptersComeInOrderAndPaidOnesAreLocked() throws IOException {
        // The chapters keep the catalogue's order, 101 to 103.
        List<SChapter> chapters = source.getChapterList(title(1));
        assertEquals(List.of("/chapter/101", "/chapter/102", "/chapter/103"), chapters.stream().map(SChapter::getUrl).toList());
        // Only the third chapter carries the lock prefix, which marks it as paid.
        assertEquals(List.of("第1話 出発", "第2話 特訓", "🔒 第3話 決戦"), chapters.stream().map(SChapter::getName).toList());
        // The upload date is given in milliseconds.
        assertEquals(1700000000000L, chapters.get(0).getDate_upload());
    }

    @Test
    void pagesGiveDecryptedImages() throws IOException {
        SChapter chapter = SChapter.create();
        chapter.setUrl("/chapter/101");
        // Chapter 101 has three pages in the catalogue, indexed from 0.
        List<Page> pages = source.getPageList(chapter);
        assertEquals(List.of(0, 1, 2), pages.stream().map(Page::getIndex).toList());
        // getImage leaves the response open, so the try closes it. ComicSite AES-encrypts every
        // image, so a readable 120-pixel-wide PNG proves the source decrypted it with the key and
        // IV from the viewer answer. If the body were not decrypted, ImageIO.read would give null
        // and the width check would fail with a NullPointerException.
        try (Response response = source.getImage(pages.get(2))) {
            BufferedImage image = ImageIO.read(response.body().byteStream());
            assertEquals(120, image.getWidth());
        }
    }
}
