/*
 * Serves generated pictures rather than the site's artwork. Each page is a PNG of bars, AES-CBC
 * encrypted with a key and IV drawn at random for each chapter and kept only while this server
 * runs. Every answer is built with the project's own serializers, so a passing run shows the
 * source agrees with those classes, not with the live site.
 */
package stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.protobuf.ProtoBuf;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.CsrAuthor;
import unnamed.CsrTitle;
import unnamed.RscRankingCategory;
import unnamed.RscRankingContainer;
import unnamed.RscRankingContainerSerializer;
import unnamed.RscRankingTitle;
import unnamed.Thumbnail;
import unnamed.TitleDetailView;
import unnamed.TitleDetailViewSerializer;
import unnamed.TitleList;
import unnamed.TitleListView;
import unnamed.TitleListViewSerializer;
import unnamed.ViewerImage;
import unnamed.ViewerRequestSerializer;
import unnamed.ViewerView;
import unnamed.ViewerViewSerializer;

/**
 * Stand-in for the comic site, which can't be reached from here: a JDK HttpServer on this
 * machine's loopback address, on a free port, that answers the site's requests from a catalogue
 * file (stubs/catalogue.json), computing every answer with the project's own serializers.
 * client() is a network client that sends the requests for the site's host to it.
 */
public final class ComicSite implements AutoCloseable {
    private static final String SITE_HOST = "www.corocoro.jp";

    private final List<TitleDetailView> titles;
    private final JsonArray rankings;
    private final JsonObject pages;
    private final Map<String, byte[][]> keys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    @SuppressWarnings("unchecked")
    public ComicSite(Path catalogue) throws IOException {
        JsonObject root = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(Files.readString(catalogue)));
        titles = (List<TitleDetailView>) Json.Default.decodeFromJsonElement(
                BuiltinSerializersKt.ListSerializer(TitleDetailViewSerializer.INSTANCE), root.get("titles"));
        rankings = JsonElementKt.getJsonArray(root.get("rankings"));
        pages = JsonElementKt.getJsonObject(root.get("pages"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The network client of a host whose requests for the site should reach this stand-in. */
    public OkHttpClient client() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            if (!request.url().host().equals(SITE_HOST)) {
                return chain.proceed(request);
            }
            HttpUrl here = request.url().newBuilder().scheme("http").host(address().getHostString()).port(address().getPort()).build();
            return chain.proceed(request.newBuilder().url(here).build());
        }).build();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String id = query == null ? "" : query.substring(query.indexOf('=') + 1);
        try {
            TitleDetailView title = find(id);
            if (path.equals("/ranking")) {
                boolean rsc = "1".equals(exchange.getRequestHeaders().getFirst("RSC"));
                send(exchange, 200, rsc ? "text/x-component" : "text/html", rsc ? ranking() : "<html></html>".getBytes(UTF_8));
            } else if (path.equals("/api/csr/title_list")) {
                List<CsrTitle> list = new ArrayList<>();
                titles.forEach(t -> list.add(t.getTitle()));
                sendProto(exchange, TitleListViewSerializer.INSTANCE, new TitleListView(new TitleList(list)));
            } else if (path.equals("/api/csr/title_detail") && title != null) {
                // Protobuf has no null for a repeated field: a title without authors leaves it out.
                List<CsrAuthor> authors = title.getAuthors() == null ? List.of() : title.getAuthors();
                sendProto(exchange, TitleDetailViewSerializer.INSTANCE,
                        new TitleDetailView(title.getTitle(), authors, title.getDescription(), title.getChapters()));
            } else if (path.equals("/api/csr/viewer") && exchange.getRequestMethod().equals("POST") && pages.containsKey(id)) {
                ProtoBuf.Default.decodeFromByteArray(ViewerRequestSerializer.INSTANCE, exchange.getRequestBody().readAllBytes());
                List<ViewerImage> images = new ArrayList<>();
                for (int n = 0; n < pageCount(id); n++) {
                    // Image urls point at this server over plain HTTP, not at the site's host.
                    images.add(new ViewerImage("http://" + address().getHostString() + ":" + address().getPort() + "/images/" + id + "/" + n + ".png"));
                }
                byte[][] key = key(id);
                sendProto(exchange, ViewerViewSerializer.INSTANCE,
                        new ViewerView(images, HexFormat.of().formatHex(key[0]), HexFormat.of().formatHex(key[1])));
            } else if (path.matches("/images/\\d+/\\d+\\.png")) {
                String[] parts = path.split("[/.]");
                int n = Integer.parseInt(parts[3]);
                if (!pages.containsKey(parts[2]) || n >= pageCount(parts[2])) {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                byte[][] key = key(parts[2]);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key[0], "AES"), new IvParameterSpec(key[1]));
                send(exchange, 200, "image/png", cipher.doFinal(png(n)));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    /** A React Server Components payload: a line that is not JSON, and one that nests the ranking. */
    private byte[] ranking() {
        List<RscRankingCategory> categories = new ArrayList<>();
        for (JsonElement element : rankings) {
            JsonObject ranking = JsonElementKt.getJsonObject(element);
            List<RscRankingTitle> ranked = new ArrayList<>();
            for (JsonElement id : JsonElementKt.getJsonArray(ranking.get("titleIds"))) {
                CsrTitle title = find(id.toString()).getTitle();
                ranked.add(new RscRankingTitle(title.getId(), title.getName(), new Thumbnail(title.getThumbnail().getUrl())));
            }
            String type = JsonElementKt.getJsonPrimitive(ranking.get("rankingTypeName")).getContent();
            categories.add(new RscRankingCategory(type, ranked));
        }
        JsonElement container = Json.Default.encodeToJsonElement(RscRankingContainerSerializer.INSTANCE, new RscRankingContainer(categories));
        return ("1:I[\"chunks/ranking.js\",[],\"RankingPage\"]\n"
                + "2:[\"$\",\"main\",null,{\"children\":[\"$\",\"section\",null," + container + "]}]\n").getBytes(UTF_8);
    }

    private InetSocketAddress address() {
        return server.getAddress();
    }

    private TitleDetailView find(String id) {
        return titles.stream().filter(t -> String.valueOf(t.getTitle().getId()).equals(id)).findFirst().orElse(null);
    }

    private int pageCount(String chapter) {
        return JsonElementKt.getInt((JsonPrimitive) pages.get(chapter));
    }

    /** The AES key and IV of a chapter's images, made at random the first time they are needed. */
    private byte[][] key(String chapter) {
        return keys.computeIfAbsent(chapter, c -> {
            byte[][] key = new byte[2][16];
            random.nextBytes(key[0]);
            random.nextBytes(key[1]);
            return key;
        });
    }

    /** A small picture of page n: a coloured sheet with n + 1 bars on it. */
    private static byte[] png(int n) throws IOException {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(n / 6f, 0.3f, 1f));
        graphics.fillRect(0, 0, 120, 160);
        graphics.setColor(Color.DARK_GRAY);
        for (int bar = 0; bar <= n; bar++) {
            graphics.fillRect(10, 10 + 20 * bar, 100, 10);
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static void sendProto(HttpExchange exchange, KSerializer serializer, Object message) throws IOException {
        send(exchange, 200, "application/x-protobuf", ProtoBuf.Default.encodeToByteArray(serializer, message));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
