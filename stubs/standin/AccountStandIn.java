package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the account server: POST token turns an authorisation code of an account in
 * stubs/data/accounts.json into an access token with the account's name and picture; POST
 * refreshtoken checks the access token in header "at" and issues a new one. It also serves the
 * legal pages, the avatars and the account SDK's web page (a plain page whose button calls the
 * page bridge's intoApp). Tokens live in memory.
 */
public final class AccountStandIn {
    /** Seconds a token lives. */
    public static final int EXPIRES_IN = 3600;

    private final JsonArray accounts;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final String baseUrl;

    private AccountStandIn(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        accounts = new Gson().fromJson(StandInServer.readData("accounts.json"), JsonArray.class);
    }

    /**
     * Serves the account paths and points BASE_URL, USER_PROTOCOL_URL, PRIVACY_POLICY_RUL, HWID_AUTH_URL and
     * (unless set) the sign-in stand-in's AUTH_CODE, the first account's, at this server.
     */
    public static void install(StandInServer server) throws IOException {
        AccountStandIn standIn = new AccountStandIn(server.baseUrl());
        server.route("/token", standIn::token);
        server.route("/refreshtoken", standIn::refresh);
        server.route("/legal/", request -> StandInServer.Reply.html(
                StandInServer.readData(request.path.substring(1))));
        server.route("/avatar/", request -> new StandInServer.Reply(200, "image/png",
                Files.readAllBytes(Paths.get("stubs", "data", "avatar.png"))));
        System.setProperty("BASE_URL", server.baseUrl());
        System.setProperty("USER_PROTOCOL_URL", server.baseUrl() + "legal/user_agreement.html");
        System.setProperty("PRIVACY_POLICY_RUL", server.baseUrl() + "legal/privacy_policy.html");
        server.route("/hwidauth/", request -> StandInServer.Reply.html(StandInServer.readData("hwid_auth.html")));
        System.setProperty("HWID_AUTH_URL", server.baseUrl() + "hwidauth/page");
        if (System.getProperty("AUTH_CODE") == null) {
            System.setProperty("AUTH_CODE",
                    standIn.accounts.get(0).getAsJsonObject().get("code").getAsString());
        }
    }

    private StandInServer.Reply token(StandInServer.Request request) {
        String code = request.header("code");
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("code").getAsString().equals(code)) {
                return StandInServer.Reply.json(issue(account));
            }
        }
        return StandInServer.Reply.json(error("1001", "invalid authorization code"));
    }

    private StandInServer.Reply refresh(StandInServer.Request request) {
        String at = request.header("at");
        JsonObject account = at == null ? null : tokens.remove(at);
        if (account == null || account.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            return StandInServer.Reply.json(error("1002", "invalid access token"));
        }
        return StandInServer.Reply.json(issue(account));
    }

    private String issue(JsonObject account) {
        String accessToken = UUID.randomUUID().toString();
        JsonObject held = account.deepCopy();
        held.addProperty("expiresAt", System.currentTimeMillis() + EXPIRES_IN * 1000L);
        tokens.put(accessToken, held);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("desc", "success");
        reply.addProperty("displayName", account.get("displayName").getAsString());
        reply.addProperty("picture", baseUrl + "avatar/" + account.get("uid").getAsString() + ".png");
        reply.addProperty("accessToken", accessToken);
        reply.addProperty("uid", account.get("uid").getAsString());
        reply.addProperty("expiresIn", EXPIRES_IN);
        return reply.toString();
    }

    private static String error(String code, String desc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("desc", desc);
        return reply.toString();
    }
}
