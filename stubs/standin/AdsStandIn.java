package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ads SDK's servers: the ads privacy statement
 * (privacy/ads/third-privacy-statement.htm, from stubs/data/ads_privacy_statement.html) for the
 * country, language and version asked, the files of the ads' apps (ads/apps/NAME?size=N: N
 * bytes, the name repeated), the ads' pictures (ads/img/NAME.png) and the app list reports (POST
 * ads/appdata: retcode 200 when each report names its event and apps, else 400); points the
 * settings privacyServer and adServer at it.
 */
public final class AdsStandIn {
    private AdsStandIn() {
    }

    public static void install(StandInServer server) {
        server.route("/privacy/ads/third-privacy-statement.htm", request -> {
            String country = request.query.get("country");
            String language = request.query.get("language");
            if (country == null || language == null) {
                return StandInServer.Reply.status(400);
            }
            String version = request.query.get("version");
            return StandInServer.Reply.html(StandInServer.readData("ads_privacy_statement.html")
                    .replace("{country}", country)
                    .replace("{language}", language)
                    .replace("{version}", version == null ? "" : version));
        });
        server.route("/ads/apps/", request -> {
            String size = request.query.get("size");
            int length = size == null ? 65536 : Integer.parseInt(size);
            byte[] name = request.path.substring("/ads/apps/".length()).getBytes(StandardCharsets.UTF_8);
            if (name.length == 0) {
                return StandInServer.Reply.status(404);
            }
            byte[] body = new byte[length];
            for (int i = 0; i < length; i++) {
                body[i] = name[i % name.length];
            }
            return new StandInServer.Reply(200, "application/vnd.android.package-archive", body);
        });
        server.route("/ads/img/", request -> new StandInServer.Reply(200, "image/png",
                NewsStandIn.png(request.path.hashCode())));
        server.route("/ads/appdata", request -> {
            JsonArray reports = new Gson().fromJson(request.body, JsonArray.class);
            int retcode = reports == null || reports.size() == 0 ? 400 : 200;
            for (int i = 0; reports != null && i < reports.size(); i++) {
                JsonObject report = reports.get(i).getAsJsonObject();
                if (!report.has("eventType") || !report.has("appInfos") || report.getAsJsonArray("appInfos").size() == 0) {
                    retcode = 400;
                }
            }
            return StandInServer.Reply.json("{\"retcode\":" + retcode + "}");
        });
        String base = server.baseUrl();
        System.setProperty("privacyServer", base.substring(0, base.length() - 1));
        System.setProperty("adServer", base.substring(0, base.length() - 1));
    }
}
