/*
 * Connects the reader app to CoroCoro Online through three kinds of answers: a React Server
 * Components ranking page read as JSON lines, protobuf answers of the CSR API for the title list,
 * title details and viewer, and AES-encrypted page images. Request methods store the ranking type
 * or the query as a String tag, and the parse methods read it back from response.request(). Titles
 * and chapters are kept as "/title/<id>" and "/chapter/<id>", and the request methods take the id
 * back from after the last slash. pageListParse puts each image's key and IV in its URL fragment,
 * where the decryptImage interceptor finds them.
 */
package eu.kanade.tachiyomi.extension.ja.corocoroonline;

import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;
import eu.kanade.tachiyomi.source.online.HttpSource;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.protobuf.ProtoBuf;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.ChapterPoints;
import unnamed.CsrAuthor;
import unnamed.CsrChapter;
import unnamed.CsrTitle;
import unnamed.RscRankingCategory;
import unnamed.RscRankingContainer;
import unnamed.RscRankingContainerSerializer;
import unnamed.RscRankingTitle;
import unnamed.TitleDetailView;
import unnamed.TitleDetailViewSerializer;
import unnamed.TitleListView;
import unnamed.TitleListViewSerializer;
import unnamed.ViewerImage;
import unnamed.ViewerRequest;
import unnamed.ViewerRequestSerializer;
import unnamed.ViewerView;
import unnamed.ViewerViewSerializer;

/**
 * The source that the reader app loads for CoroCoro Online: its rankings, title search, title
 * details, chapters and pages, with the decryption of the page images.
 */
public class CoroCoroOnline extends HttpSource {
    /**
     * Each pair is a label for the filter and the rankingTypeName that rankingParse matches; entry
     * 0, "daily", is the one listed as popular.
     */
    @SuppressWarnings("unchecked")
    private static final Pair<String, String>[] RANKING_TYPES = new Pair[]{
        new Pair<>("日間", "daily"), new Pair<>("週間", "weekly"), new Pair<>("月間", "monthly")};
    /**
     * Lenient so that ranking objects can be decoded from RSC JSON that carries keys the Rsc
     * classes don't declare; without ignoring unknown keys, decodeFromJsonElement would throw on
     * the first extra key.
     */
    private static final Json JSON = JsonKt.Json(Json.Default, json -> {
        json.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });
    /**
     * Content type of the protobuf body that pageListRequest posts to the viewer API.
     */
    private static final MediaType PROTOBUF = MediaType.get("application/x-protobuf");

    /**
     * Built once, when the source is constructed, from the base client with decryptImage added; it
     * runs on every request of this source, and requests without a URL fragment pass through
     * unchanged.
     */
    private final OkHttpClient client = super.getClient().newBuilder().addInterceptor(CoroCoroOnline::decryptImage).build();

    @Override
    public String getName() {
        return "CoroCoro Online";
    }

    @Override
    public String getLang() {
        return "ja";
    }

    @Override
    public String getBaseUrl() {
        return "https://www.corocoro.jp";
    }

    @Override
    public OkHttpClient getClient() {
        // Returning the built client makes every request of the source, page images included, go
        // through decryptImage.
        return client;
    }

    @Override
    public FilterList getFilterList() {
        // The ranking selector must stay at index 0, since searchMangaRequest casts filters.get(0)
        // to PairSelectFilter.
        return new FilterList(new PairSelectFilter("ランキング", RANKING_TYPES));
    }

    @Override
    protected Request popularMangaRequest(int page) {
        // The popular list is always the daily ranking.
        return rankingRequest(RANKING_TYPES[0].getSecond());
    }

    @Override
    protected MangasPage popularMangaParse(Response response) throws IOException {
        return rankingParse(response);
    }

    /** A blank query lists the ranking chosen in the filter; any other one searches the titles. */
    @Override
    protected Request searchMangaRequest(int page, String query, FilterList filters) {
        if (query.isBlank()) {
            // filters.get(0) is the ranking selector built in getFilterList, and its selected
            // value is one of the second members of RANKING_TYPES.
            return rankingRequest(((PairSelectFilter) filters.get(0)).getSelectedValue());
        }
        // The API answers the whole title list; the query rides along as a String tag and the
        // matching is done locally in searchMangaParse.
        return new Request.Builder().url(getBaseUrl() + "/api/csr/title_list").tag(String.class, query).build();
    }

    @Override
    protected MangasPage searchMangaParse(Response response) throws IOException {
        // Both kinds of search request end here, so the request path tells them apart: only
        // rankingRequest targets /ranking.
        if (response.request().url().encodedPath().equals("/ranking")) {
            return rankingParse(response);
        }
        // Lower-casing both sides with Locale.ROOT makes the match case-insensitive whatever the
        // device locale; the query "Ab" becomes "ab" and matches a title named "CAB".
        String query = response.request().tag(String.class).toLowerCase(Locale.ROOT);
        TitleListView view = (TitleListView) ProtoBuf.Default.decodeFromByteArray(TitleListViewSerializer.INSTANCE, response.body().bytes());
        List<SManga> mangas = new ArrayList<>();
        // list is nullable in TitleListView, so a missing list gives an empty page rather than an
        // exception.
        if (view.getList() != null) {
            for (CsrTitle title : view.getList().getTitles()) {
                if (title.getName().toLowerCase(Locale.ROOT).contains(query)) {
                    // thumbnail is nullable in CsrTitle, so a title without one keeps a null
                    // thumbnail URL.
                    mangas.add(manga(title.getId(), title.getName(), title.getThumbnail() == null ? null : title.getThumbnail().getUrl()));
                }
            }
        }
        // All matches come from one answer, so there is never a next page.
        return new MangasPage(mangas, false);
    }

    @Override
    protected Request mangaDetailsRequest(SManga manga) {
        // The id is what follows the last slash of the stored URL; "/title/123" gives "123", the
        // form that manga() writes.
        String id = manga.getUrl().substring(manga.getUrl().lastIndexOf('/') + 1);
        return new Request.Builder().url(getBaseUrl() + "/api/csr/title_detail?title_id=" + id).build();
    }

    @Override
    protected SManga mangaDetailsParse(Response response) throws IOException {
        TitleDetailView view = titleDetail(response);
        SManga manga = SManga.create();
        manga.setTitle(view.getTitle().getName());
        // Protobuf sends no authors as an empty list.
        if (view.getAuthors() != null && !view.getAuthors().isEmpty()) {
            // Joins the author names in list order, so ["A", "B"] becomes "A, B"; with no authors
            // the author is left unset.
            manga.setAuthor(String.join(", ", view.getAuthors().stream().map(CsrAuthor::getName).toList()));
        }
        manga.setDescription(view.getDescription());
        manga.setThumbnail_url(view.getTitle().getThumbnail() == null ? null : view.getTitle().getThumbnail().getUrl());
        manga.setInitialized(true);
        return manga;
    }

    @Override
    protected List<SChapter> chapterListParse(Response response) throws IOException {
        List<SChapter> chapters = new ArrayList<>();
        // Decodes the title_detail answer the same way as mangaDetailsParse; one chapter is made
        // per CsrChapter, in the order the API sends them.
        for (CsrChapter csrChapter : titleDetail(response).getChapters()) {
            ChapterPoints points = csrChapter.getPoints();
            // A chapter counts as paid only when points and its point are both present and above
            // zero; point 30 puts "🔒 " before the name, while null or 0 leaves the name as is.
            boolean paid = points != null && points.getPoint() != null && points.getPoint() > 0;
            SChapter chapter = SChapter.create();
            chapter.setUrl("/chapter/" + csrChapter.getId());
            chapter.setName(paid ? "🔒 " + csrChapter.getName() : csrChapter.getName());
            // startEpoch is in seconds and the app takes milliseconds, so 1700000000 becomes
            // 1700000000000; the long multiplication keeps it from overflowing.
            chapter.setDate_upload(csrChapter.getStartEpoch() * 1000);
            chapters.add(chapter);
        }
        return chapters;
    }

    @Override
    protected Request pageListRequest(SChapter chapter) {
        // Takes the id after the last slash, so "/chapter/45" gives "45", matching the URL
        // chapterListParse sets.
        String id = chapter.getUrl().substring(chapter.getUrl().lastIndexOf('/') + 1);
        // The viewer API is called with POST and a protobuf-encoded ViewerRequest, which carries
        // no fields.
        byte[] body = ProtoBuf.Default.encodeToByteArray(ViewerRequestSerializer.INSTANCE, new ViewerRequest());
        return new Request.Builder().url(getBaseUrl() + "/api/csr/viewer?chapter_id=" + id).post(RequestBody.create(body, PROTOBUF)).build();
    }

    /** Each page's image URL carries the hex AES key and IV in its fragment, for decryptImage. */
    @Override
    protected List<Page> pageListParse(Response response) throws IOException {
        ViewerView view = (ViewerView) ProtoBuf.Default.decodeFromByteArray(ViewerViewSerializer.INSTANCE, response.body().bytes());
        List<Page> pages = new ArrayList<>();
        for (ViewerImage image : view.getPages()) {
            // The index is the list size before the add, so pages are numbered 0, 1, 2 in API
            // order. Image "…/1.jpg" with key "ab12" and IV "cd34" becomes "…/1.jpg#ab12:cd34"; a
            // fragment is not sent to the server, so the fetch is unchanged and decryptImage reads
            // the key and IV back from it.
            pages.add(new Page(pages.size(), "", image.getUrl() + "#" + view.getAesKey() + ":" + view.getAesIv()));
        }
        return pages;
    }

    /** The ranking page as a React Server Components payload; the tag is the ranking type to list. */
    private Request rankingRequest(String rankingType) {
        // The RSC header asks the server for the component payload rather than HTML; the tag is
        // the rankingTypeName that rankingParse keeps.
        return new Request.Builder().url(getBaseUrl() + "/ranking").header("RSC", "1").tag(String.class, rankingType).build();
    }

    private static MangasPage rankingParse(Response response) throws IOException {
        // The tag set in rankingRequest names the category to keep, such as "weekly".
        String rankingType = response.request().tag(String.class);
        List<SManga> mangas = new ArrayList<>();
        // The text up to the first colon is dropped, so "3:[1,2]" yields "[1,2]"; a line without a
        // colon is parsed whole because indexOf gives -1 and substring starts at 0.
        for (String line : response.body().string().split("\n")) {
            JsonObject holder = findRankingList(parseJson(line.substring(line.indexOf(':') + 1)));
            // Lines that aren't JSON or hold no rankingList object are skipped.
            if (holder == null) {
                continue;
            }
            RscRankingContainer container = (RscRankingContainer) JSON.decodeFromJsonElement(RscRankingContainerSerializer.INSTANCE, holder);
            for (RscRankingCategory category : container.getRankingList()) {
                // Only the category whose rankingTypeName equals the tag contributes; if none
                // matches, the page is empty.
                if (category.getRankingTypeName().equals(rankingType)) {
                    for (RscRankingTitle title : category.getTitles()) {
                        mangas.add(manga(title.getId(), title.getName(), title.getThumbnail().getSrc()));
                    }
                }
            }
            // Only the first line with a rankingList is used, whether or not it had the wanted
            // category.
            break;
        }
        return new MangasPage(mangas, false);
    }

    /**
     * Returns null instead of throwing, so rankingParse can pass any line to findRankingList,
     * which treats null as no match.
     */
    private static JsonElement parseJson(String payload) {
        try {
            return JSON.parseToJsonElement(payload);
        } catch (SerializationException e) {
            return null;
        }
    }

    /** The object that has the key rankingList, wherever it is nested in element. */
    private static JsonObject findRankingList(JsonElement element) {
        // Depth-first search: an object is checked for the key before its values, and the first
        // match in document order wins.
        Iterable<JsonElement> children;
        if (element instanceof JsonObject object) {
            if (object.containsKey("rankingList")) {
                return object;
            }
            children = object.values();
        } else if (element instanceof Iterable<?>) {
            children = (Iterable<JsonElement>) element;
        } else {
            return null;
        }
        for (JsonElement child : children) {
            JsonObject found = findRankingList(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds the list entry with URL "/title/" plus the id, so id 123 gives "/title/123", the form
     * mangaDetailsRequest splits apart.
     */
    private static SManga manga(int id, String name, String thumbnailUrl) {
        SManga manga = SManga.create();
        manga.setUrl("/title/" + id);
        manga.setTitle(name);
        manga.setThumbnail_url(thumbnailUrl);
        return manga;
    }

    private static TitleDetailView titleDetail(Response response) throws IOException {
        // Reads the whole body, which can be consumed only once per response.
        return (TitleDetailView) ProtoBuf.Default.decodeFromByteArray(TitleDetailViewSerializer.INSTANCE, response.body().bytes());
    }

    /** Decrypts the answer to a request whose URL fragment holds the hex AES key and IV. */
    private static Response decryptImage(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The request goes out first; the fragment is needed only to decrypt the answer.
        Response response = chain.proceed(request);
        String fragment = request.url().fragment();
        // The API and ranking URLs built in this class carry no fragment, so their answers pass
        // through untouched.
        if (fragment == null) {
            return response;
        }
        // Index 0 is the hex key and index 1 the hex IV, in the order pageListParse joins them;
        // "ab12:cd34" splits into "ab12" and "cd34".
        String[] keyAndIv = fragment.split(":");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Each pair of hex digits is one byte, so a 32-digit key gives a 16-byte AES-128 key;
            // the IV must decode to 16 bytes for CBC.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(HexFormat.of().parseHex(keyAndIv[0]), "AES"),
                    new IvParameterSpec(HexFormat.of().parseHex(keyAndIv[1])));
            // doFinal also strips the PKCS5 padding; the whole encrypted body is held in memory.
            byte[] image = cipher.doFinal(response.body().bytes());
            // The new body keeps the original content type.
            return response.newBuilder().body(ResponseBody.create(image, response.body().contentType())).build();
        } catch (GeneralSecurityException e) {
            // Wrapping the cipher failure as an IOException fails the page fetch as an I/O error,
            // the kind of exception an interceptor may throw.
            throw new IOException("Cannot decrypt " + request.url(), e);
        }
    }
}
