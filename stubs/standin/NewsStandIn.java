package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the news server of the Discover tab, found through the routing SDK's setting
 * grs.hiboardPlatform.ROOT. It answers the paths that NewsCloudService builds:
 * <ul>
 * <li>channel/news/queryCardList.do and queryVideoCardList.do: {code, desc, cards:[card...]}, the
 * next data.style.pageSize cards of stubs/data/news_cards.json whose template is one of
 * data.style.template. Each device (deviceId) reads the file in turn; a new refreshTimes starts a
 * new page at (refreshTimes - 1) * pageSize, the same refreshTimes (load more, retries)
 * continues. A request with relateCards gets related cards, the file read from the card after
 * the related one.</li>
 * <li>manage/v2/news/view-style: {code, data:{newsStyle:[...]}} of data.templateType from
 * stubs/data/news_styles.json.</li>
 * <li>channel/news/feedback.do: {code, desc}; the bodies are kept in feedbacks.</li>
 * <li>manage.do (service parameters): {code, desc, news2host}.</li>
 * <li>news/page/ID.html and news/img/NAME.png: the detail page and the pictures the cards name,
 * and the page of each entry of the topics' timelines (the app's news_mock_data.json);
 * video/NAME.mp4: the bytes of the videos the cards name.</li>
 * <li>feed/local/: the local page, a link to each card's page.</li>
 * <li>queryVideoCardList.do with relateCards [{drawloc, iflowVedioBrowserMark}] (the short-video
 * list): the short-video cards after the named card, then the next ones, per device and card.</li>
 * </ul>
 * Card addresses in the data file are relative to the server and are answered absolute.
 */
public final class NewsStandIn {
    /**
     * The feedback bodies received, oldest first.
     */
    public static final List<String> feedbacks = Collections.synchronizedList(new ArrayList<>());

    /**
     * The card ids of the last card list answered (related cards aside).
     */
    public static volatile List<String> lastCards = new ArrayList<>();

    private static final Map<String, int[]> cursors = new HashMap<>();

    private NewsStandIn() {
    }

    static void install(StandInServer server) {
        String base = server.baseUrl();
        String root = base.substring(0, base.length() - 1);
        System.setProperty("grs.hiboardPlatform.ROOT", root);
        System.setProperty("URL_VIDEO_HTML", base + "videohtml/");
        server.route("/hiboard/channel/news/queryCardList.do", request -> cards(request, base));
        server.route("/hiboard/channel/news/queryVideoCardList.do", request -> cards(request, base));
        server.route("/hiboard/manage/v2/news/view-style", NewsStandIn::styles);
        server.route("/hiboard/channel/news/feedback.do", request -> {
            feedbacks.add(request.body);
            return StandInServer.Reply.json("{\"code\":\"0\",\"desc\":\"success\"}");
        });
        server.route("/hiboard/manage.do", request -> {
            JsonObject reply = result("0", "success");
            reply.addProperty("news2host", root);
            return StandInServer.Reply.json(reply.toString());
        });
        server.route("/news/page/", NewsStandIn::page);
        server.route("/videohtml/", NewsStandIn::page);
        server.route("/feed/local/", request -> localPage(base));
        server.route("/video/", request -> new StandInServer.Reply(200, "video/mp4", video(request.path)));
        server.route("/news/img/", request -> new StandInServer.Reply(200, "image/png",
                png(request.path.hashCode())));
    }

    static StandInServer.Reply cards(StandInServer.Request request, String base) throws IOException {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        JsonObject data = body.getAsJsonObject("data");
        JsonObject style = data.getAsJsonObject("style");
        int pageSize = style.get("pageSize").getAsInt();
        Set<Integer> templates = new HashSet<>();
        for (JsonElement template : style.getAsJsonArray("template")) {
            templates.add(Integer.parseInt(template.getAsString()));
        }
        String device = text(body, "deviceId", "");
        int refreshTimes = Integer.parseInt(text(body, "refreshTimes", "1"));
        boolean related = data.get("relateCards") instanceof JsonArray;
        // the short-video list names the video it was opened from (iflowVedioBrowserMark): its
        // first page starts after that card, the next pages continue
        String openedVideo = related ? text(data.getAsJsonArray("relateCards").get(0).getAsJsonObject(),
                "iflowVedioBrowserMark", null) : null;
        if (openedVideo != null) {
            related = false;
            device = device + "#video:" + openedVideo;
        }
        JsonArray all = JsonParser.parseString(StandInServer.readData("news_cards.json")).getAsJsonArray();
        int start;
        synchronized (cursors) {
            int[] cursor = cursors.get(device);
            if (related) {
                String relatedId = data.getAsJsonArray("relateCards").get(0).getAsJsonObject().get("cardId").getAsString();
                start = indexOf(all, relatedId) + 1;
            } else if (openedVideo != null && cursor == null) {
                start = indexOf(all, openedVideo) + 1;
            } else if (cursor == null || cursor[0] != refreshTimes) {
                start = Math.max(0, refreshTimes - 1) * pageSize;
            } else {
                start = cursor[1];
            }
            JsonArray picked = new JsonArray();
            List<String> ids = new ArrayList<>();
            int index = start;
            for (int scanned = 0; scanned < all.size() && picked.size() < pageSize; scanned++, index++) {
                JsonObject card = all.get(index % all.size()).getAsJsonObject();
                if (templates.contains(card.get("template").getAsInt())) {
                    picked.add(absolute(card.deepCopy(), base));
                    ids.add(card.get("cardId").getAsString());
                }
            }
            if (!related) {
                cursors.put(device, new int[]{refreshTimes, index % all.size()});
                lastCards = ids;
            }
            JsonObject reply = result("0", "success");
            reply.add("cards", picked);
            return StandInServer.Reply.json(reply.toString());
        }
    }

    static StandInServer.Reply styles(StandInServer.Request request) throws IOException {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        String templateType = body.getAsJsonObject("data").get("templateType").getAsString();
        JsonObject all = JsonParser.parseString(StandInServer.readData("news_styles.json")).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.add("newsStyle", all.has(templateType) ? all.get(templateType) : new JsonArray());
        JsonObject reply = result("0", "success");
        reply.add("data", data);
        return StandInServer.Reply.json(reply.toString());
    }

    static StandInServer.Reply page(StandInServer.Request request) throws IOException {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1).replace(".html", "");
        JsonArray all = JsonParser.parseString(StandInServer.readData("news_cards.json")).getAsJsonArray();
        int index = indexOf(all, name);
        if (index < 0) {
            return topicPage(name);
        }
        JsonObject card = all.get(index).getAsJsonObject();
        return StandInServer.Reply.html("<html><head><title>" + card.get("title").getAsString()
                + "</title></head><body><h1>" + card.get("title").getAsString() + "</h1><p>"
                + card.get("source").getAsString() + "</p><img src=\"/" + card.get("imgUrl").getAsString().split(",")[0]
                + "\"></body></html>");
    }

    /**
     * The page of an entry of a topic's timeline: the topics are the app's own list of them
     * (src/main/assets/news_mock_data.json, entries by subject).
     */
    static StandInServer.Reply topicPage(String name) throws IOException {
        JsonObject subjects = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("src", "main", "assets", "news_mock_data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> subject : subjects.entrySet()) {
            for (JsonElement element : subject.getValue().getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                if (name.equals(entry.get("newsId").getAsString())) {
                    String title = entry.get("newsTitle").getAsString();
                    return StandInServer.Reply.html("<html><head><title>" + title + "</title></head><body><h1>"
                            + title + "</h1><p>" + entry.get("newsDate").getAsString() + "</p></body></html>");
                }
            }
        }
        return StandInServer.Reply.status(404);
    }

    /**
     * The local page: a link to the page of each card of the data file.
     */
    static StandInServer.Reply localPage(String base) throws IOException {
        StringBuilder html = new StringBuilder("<html><body><h1>本地</h1>");
        for (JsonElement element : JsonParser.parseString(StandInServer.readData("news_cards.json")).getAsJsonArray()) {
            JsonObject card = element.getAsJsonObject();
            html.append("<p><a href=\"").append(base).append(card.get("detailUrl").getAsString()).append("\">")
                    .append(card.get("title").getAsString()).append("</a></p>");
        }
        return StandInServer.Reply.html(html.append("</body></html>").toString());
    }

    private static String text(JsonObject object, String name, String fallback) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    private static int indexOf(JsonArray all, String cardId) {
        for (int i = 0; i < all.size(); i++) {
            if (cardId.equals(all.get(i).getAsJsonObject().get("cardId").getAsString())) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject absolute(JsonObject card, String base) {
        StringBuilder images = new StringBuilder();
        for (String image : card.get("imgUrl").getAsString().split(",")) {
            images.append(images.length() == 0 ? "" : ", ").append(base).append(image.trim());
        }
        card.addProperty("imgUrl", images.toString());
        String detail = card.get("detailUrl").getAsString();
        card.addProperty("detailUrl", detail.startsWith("http") ? detail : base + detail);
        if (card.has("videoUrl")) {
            card.addProperty("videoUrl", base + card.get("videoUrl").getAsString());
        }
        return card;
    }

    private static JsonObject result(String code, String desc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("desc", desc);
        return reply;
    }

    /**
     * The bytes served for a video file: 256 KB drawn from its name.
     */
    static byte[] video(String path) {
        byte[] bytes = new byte[256 * 1024];
        new java.util.Random(path.hashCode()).nextBytes(bytes);
        return bytes;
    }

    /**
     * A 16 x 12 picture of one colour, chosen by seed.
     */
    static byte[] png(int seed) {
        int width = 16;
        int height = 12;
        byte[] raw = new byte[(width * 3 + 1) * height];
        for (int y = 0; y < height; y++) {
            int row = y * (width * 3 + 1);
            for (int x = 0; x < width; x++) {
                raw[row + 1 + x * 3] = (byte) (seed >> 16);
                raw[row + 2 + x * 3] = (byte) (seed >> 8);
                raw[row + 3 + x * 3] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = {0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        int length = data.length;
        out.write(new byte[]{(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length}, 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long value = crc.getValue();
        out.write(new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value}, 0, 4);
    }
}
