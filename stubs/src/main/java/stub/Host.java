/*
 * Stands in for the reader app only as a one-shot console run. It calls each job once, in a fixed
 * order, on the first popular title and its first chapter, with no UI, caching or retry. The
 * network client must be set before the source is made.
 */
package stub;

import eu.kanade.tachiyomi.extension.ja.corocoroonline.CoroCoroOnline;
import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;
import eu.kanade.tachiyomi.source.online.HttpSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.Response;

/**
 * The start: it does the reader app's part, which can't be had here, and no more. It starts the
 * comic-site stand-in on a catalogue (argument 1, default stubs/catalogue.json), hands the host's
 * network client to the source, and prints what each of the source's jobs gives: rankings, search
 * by a keyword (argument 2), details, chapters and pages, whose images it writes to target/pages.
 */
public final class Host {
    public static void main(String[] args) throws Exception {
        Path catalogue = Path.of(args.length > 0 ? args[0] : "stubs/catalogue.json");
        String keyword = args.length > 1 ? args[1] : "space";
        try (ComicSite site = new ComicSite(catalogue)) {
            HttpSource.network = site.client();
            CoroCoroOnline source = new CoroCoroOnline();
            FilterList filters = source.getFilterList();
            Filter.Select<?> ranking = (Filter.Select<?>) filters.get(0);
            System.out.println(source.getName() + " (" + source.getLang() + "), filter " + ranking.getName() + ": "
                    + Arrays.toString(ranking.getValues()));

            MangasPage popular = source.getPopularManga(1);
            print("popular", popular);
            print("search \"" + keyword + "\"", source.getSearchManga(1, keyword, filters));
            for (int i = 0; i < ranking.getValues().length; i++) {
                ranking.setState(i);
                print("ranking " + ranking.getValues()[i], source.getSearchManga(1, "", filters));
            }

            SManga first = popular.getMangas().get(0);
            SManga details = source.getMangaDetails(first);
            System.out.println("details of " + first.getUrl() + ": " + details.getTitle() + " / " + details.getAuthor() + " / "
                    + details.getDescription() + " / " + details.getThumbnail_url() + " / initialized " + details.getInitialized());
            List<SChapter> chapters = source.getChapterList(first);
            System.out.println("chapters:");
            for (SChapter chapter : chapters) {
                System.out.println("  " + chapter.getUrl() + " " + chapter.getName() + " " + chapter.getDate_upload());
            }

            List<Page> pages = source.getPageList(chapters.get(0));
            System.out.println("pages of " + chapters.get(0).getUrl() + ":");
            Files.createDirectories(Path.of("target/pages"));
            for (Page page : pages) {
                File file = new File("target/pages/" + page.getIndex() + ".png");
                try (Response image = source.getImage(page)) {
                    Files.write(file.toPath(), image.body().bytes());
                }
                BufferedImage read = ImageIO.read(file);
                System.out.println("  " + page.getIndex() + " " + page.getImageUrl() + " -> " + file + " "
                        + (read == null ? "not an image" : read.getWidth() + "x" + read.getHeight()));
            }
        }
    }

    private static void print(String what, MangasPage page) {
        System.out.println(what + ":");
        for (SManga manga : page.getMangas()) {
            System.out.println("  " + manga.getUrl() + " " + manga.getTitle() + " " + manga.getThumbnail_url());
        }
    }
}
