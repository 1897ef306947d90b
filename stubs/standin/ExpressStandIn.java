package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the parcel (express) server of the Services tab: POST JSON to the base address of
 * the string resource get_hiboard_base_url + "express/...?version=&uid=" (query_express_data_url,
 * get_verify_code_url, bind_or_unbind_nos_url, query_bound_express_phone_nos_url,
 * query_express_data_source_url); success code "0000000000". It keeps the phone numbers bound to
 * each user id and the SMS codes it issued; parcels and couriers come from stubs/data/express.json,
 * their times counted back from now. The base address is a string resource, so HTTP to other hosts
 * goes through this server as a proxy (the JVM's http.proxyHost), which serves it by path.
 */
public final class ExpressStandIn {
    private static final String SUCCESS = "0000000000";

    /** user id (the uid of the address) -> bound phone numbers, in the order bound */
    private static final Map<String, List<String>> BOUND = new LinkedHashMap<>();

    /** phone number -> the SMS code last issued for it */
    private static final Map<String, String> CODES = new LinkedHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    private ExpressStandIn() {
    }

    static void install(StandInServer server) {
        String base = server.baseUrl();
        server.route("/express/queryExpressData", request -> queryExpressData(request, base));
        server.route("/express/getVerifyCode", ExpressStandIn::getVerifyCode);
        server.route("/express/bindOrUnbindNos", ExpressStandIn::bindOrUnbind);
        server.route("/express/queryBoundPhoneNos", request -> reply(SUCCESS, "success", phoneNos(uid(request))));
        server.route("/express/queryExpressDataSource", request -> couriers(base));
        server.route("/express/logo/", request -> logo(request));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", base.substring(base.lastIndexOf(':') + 1, base.length() - 1));
    }

    /**
     * The code that the SMS to phoneNo would carry (what the person reads on the phone), null
     * when none was asked for.
     */
    public static synchronized String issuedCode(String phoneNo) {
        return CODES.get(phoneNo);
    }

    /**
     * Forgets the bound numbers and the codes issued.
     */
    public static synchronized void reset() {
        BOUND.clear();
        CODES.clear();
    }

    private static String uid(StandInServer.Request request) {
        return request.query.getOrDefault("uid", "");
    }

    private static JsonObject data(StandInServer.Request request) {
        return JsonParser.parseString(request.body).getAsJsonObject().getAsJsonObject("data");
    }

    private static boolean signedIn(StandInServer.Request request) {
        String uid = uid(request);
        return !uid.isEmpty() && !"00000000000".equals(uid);
    }

    static synchronized StandInServer.Reply getVerifyCode(StandInServer.Request request) {
        if (!signedIn(request)) {
            return reply("0000000401", "sign in first", null);
        }
        String phoneNo = data(request).get("phoneNo").getAsString();
        if (!phoneNo.matches("1\\d{10}")) {
            return reply("0000000402", "not a mobile phone number", null);
        }
        String code = String.format(Locale.ENGLISH, "%06d", RANDOM.nextInt(1000000));
        CODES.put(phoneNo, code);
        return reply(SUCCESS, "success", null);
    }

    /**
     * operateType 1 binds the numbers whose code is the one issued (a code serves once), 3 unbinds
     * them; the reply holds the numbers bound afterwards.
     */
    static synchronized StandInServer.Reply bindOrUnbind(StandInServer.Request request) {
        if (!signedIn(request)) {
            return reply("0000000401", "sign in first", null);
        }
        JsonObject data = data(request);
        int operateType = data.get("operateType").getAsInt();
        List<String> bound = BOUND.computeIfAbsent(uid(request), key -> new ArrayList<>());
        for (JsonElement element : data.getAsJsonArray("phoneNoList")) {
            JsonObject item = element.getAsJsonObject();
            String phoneNo = item.get("phoneNo").getAsString();
            if (operateType == 1) {
                String code = CODES.get(phoneNo);
                if (code == null || !code.equals(item.get("verifyCode").getAsString())) {
                    return reply("0000000403", "wrong verification code", null);
                }
                CODES.remove(phoneNo);
                if (!bound.contains(phoneNo)) {
                    bound.add(phoneNo);
                }
            } else if (operateType == 3) {
                bound.remove(phoneNo);
            } else {
                return reply("0000000400", "unknown operateType", null);
            }
        }
        return reply(SUCCESS, "success", phoneNos(uid(request)));
    }

    private static synchronized JsonObject phoneNos(String uid) {
        JsonArray list = new JsonArray();
        for (String phoneNo : BOUND.getOrDefault(uid, new ArrayList<>())) {
            JsonObject item = new JsonObject();
            item.addProperty("phoneNo", phoneNo);
            item.addProperty("sectionCode", "+86");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("phoneNos", list);
        return data;
    }

    /**
     * The parcels of the tracking numbers asked (any person's), or of the phone numbers asked that
     * this user has bound, newest first; numbers asked but not bound are listed inactive with the
     * count of their parcels.
     */
    static StandInServer.Reply queryExpressData(StandInServer.Request request, String base) throws IOException {
        JsonObject asked = data(request);
        JsonObject file = JsonParser.parseString(StandInServer.readData("express.json")).getAsJsonObject();
        List<String> trackingNos = values(asked.getAsJsonArray("trackingNoList"), "trackingNo");
        List<String> phoneNos = values(asked.getAsJsonArray("phoneNoList"), "phoneNo");
        List<String> bound;
        synchronized (ExpressStandIn.class) {
            bound = new ArrayList<>(BOUND.getOrDefault(uid(request), new ArrayList<>()));
        }
        Map<String, Integer> inactive = new LinkedHashMap<>();
        for (String phoneNo : phoneNos) {
            if (!bound.contains(phoneNo)) {
                inactive.put(phoneNo, 0);
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : file.getAsJsonArray("parcels")) {
            JsonObject parcel = element.getAsJsonObject();
            String phoneNo = parcel.get("phoneNo").getAsString();
            if (trackingNos.contains(parcel.get("trackingNo").getAsString())
                    || phoneNos.contains(phoneNo) && bound.contains(phoneNo)) {
                found.add(packageInfo(parcel, courier(file, parcel.get("cp").getAsString()), base));
            } else if (inactive.containsKey(phoneNo)) {
                inactive.put(phoneNo, inactive.get(phoneNo) + 1);
            }
        }
        found.sort((a, b) -> b.get("operateTime").getAsString().compareTo(a.get("operateTime").getAsString()));
        JsonArray packageInfoList = new JsonArray();
        int inTransit = 0;
        for (JsonObject parcel : found) {
            packageInfoList.add(parcel);
            String state = parcel.get("state").getAsString();
            if (!"FINISH".equals(state) && !"REJECT".equals(state) && !"RETURN".equals(state)) {
                inTransit++;
            }
        }
        JsonArray inactivePhoneNoList = new JsonArray();
        for (Map.Entry<String, Integer> entry : inactive.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("phoneNo", entry.getKey());
            item.addProperty("inactiveTotal", entry.getValue());
            inactivePhoneNoList.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("inTransitTotal", inTransit);
        data.addProperty("total", found.size());
        data.add("inactivePhoneNoList", inactivePhoneNoList);
        data.add("packageInfoList", packageInfoList);
        return reply(SUCCESS, "success", data);
    }

    private static List<String> values(JsonArray list, String name) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (JsonElement element : list) {
                out.add(element.getAsJsonObject().get(name).getAsString());
            }
        }
        return out;
    }

    private static JsonObject courier(JsonObject file, String id) {
        for (JsonElement element : file.getAsJsonArray("couriers")) {
            if (id.equals(element.getAsJsonObject().get("id").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no courier " + id);
    }

    /**
     * A parcel as the app reads it: its tracking entries newest first, each dated minutesAgo
     * before now (yyyyMMddHHmmss); the newest entry is the parcel's last operation.
     */
    private static JsonObject packageInfo(JsonObject parcel, JsonObject courier, String base) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        long now = System.currentTimeMillis();
        JsonArray trackingDetails = new JsonArray();
        for (JsonElement element : parcel.getAsJsonArray("tracking")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject detail = new JsonObject();
            detail.addProperty("context", entry.get("context").getAsString());
            detail.addProperty("time", format.format(new Date(now - entry.get("minutesAgo").getAsLong() * 60000L)));
            trackingDetails.add(detail);
        }
        JsonObject latest = trackingDetails.get(0).getAsJsonObject();
        JsonObject medium = new JsonObject();
        medium.addProperty("url", base + "express/logo/" + courier.get("id").getAsString() + ".png");
        JsonObject logo = new JsonObject();
        logo.add("medium", medium);
        JsonObject info = new JsonObject();
        info.addProperty("trackingNo", parcel.get("trackingNo").getAsString());
        info.addProperty("phoneNo", parcel.get("phoneNo").getAsString());
        info.addProperty("cp", courier.get("id").getAsString());
        info.addProperty("cpName", courier.get("name").getAsString());
        info.addProperty("vendor", courier.get("id").getAsString());
        info.addProperty("vendorName", courier.get("name").getAsString());
        info.add("vendorLogo", logo);
        info.add("cpLogo", logo);
        info.addProperty("role", parcel.get("role").getAsString());
        info.addProperty("state", parcel.get("state").getAsString());
        info.addProperty("getcode", parcel.get("getcode").getAsString());
        info.addProperty("operateTime", latest.get("time").getAsString());
        info.addProperty("operateMessage", latest.get("context").getAsString());
        info.addProperty("isTracking", 1);
        info.add("trackingDetails", trackingDetails);
        return info;
    }

    /**
     * The couriers: {abilities:[{dataSource:[{abilityId, logoUrl, name}]}]}.
     */
    static StandInServer.Reply couriers(String base) throws IOException {
        JsonObject file = JsonParser.parseString(StandInServer.readData("express.json")).getAsJsonObject();
        JsonArray dataSource = new JsonArray();
        for (JsonElement element : file.getAsJsonArray("couriers")) {
            JsonObject courier = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("abilityId", courier.get("id").getAsString());
            item.addProperty("logoUrl", base + "express/logo/" + courier.get("id").getAsString() + ".png");
            item.addProperty("name", courier.get("name").getAsString());
            dataSource.add(item);
        }
        JsonObject ability = new JsonObject();
        ability.addProperty("abilityId", "BUILTIN_LOGISTICS");
        ability.add("dataSource", dataSource);
        JsonArray abilities = new JsonArray();
        abilities.add(ability);
        JsonObject data = new JsonObject();
        data.add("abilities", abilities);
        return reply(SUCCESS, "success", data);
    }

    /**
     * A courier's logo: a square of its colour.
     */
    static StandInServer.Reply logo(StandInServer.Request request) throws IOException {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1).replace(".png", "");
        JsonObject file = JsonParser.parseString(StandInServer.readData("express.json")).getAsJsonObject();
        String color = courier(file, id).get("color").getAsString();
        return new StandInServer.Reply(200, "image/png", solidPng(Integer.parseInt(color.substring(1), 16)));
    }

    private static StandInServer.Reply reply(String code, String desc, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("desc", desc);
        if (data != null) {
            reply.add("data", data);
        }
        return StandInServer.Reply.json(reply.toString());
    }

    /**
     * A 48 x 48 PNG of one colour (0xRRGGBB).
     */
    static byte[] solidPng(int rgb) throws IOException {
        int size = 48;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes("US-ASCII"));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
