package standin;

/**
 * Stand-in for the ads SDK's privacy server: the ads privacy statement
 * (privacy/ads/third-privacy-statement.htm, from stubs/data/ads_privacy_statement.html) for the
 * country, language and version asked; points the setting hiad.server.privacyServer at it.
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
        String base = server.baseUrl();
        System.setProperty("hiad.server.privacyServer", base.substring(0, base.length() - 1));
    }
}
