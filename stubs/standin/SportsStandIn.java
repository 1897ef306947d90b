package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the sports server of the Services tab (setting SPORTS_URL): the match list
 * (queryMatchList.do: the matches of the asked teams on the asked days), and the leagues and the
 * teams each user follows (queryLeagues.do, queryFollowTeams.do, followTeams.do; the app's code
 * names no address for these, so they take the plainest form its callers need). Leagues, teams and
 * matches come from stubs/data/sports.json, each match on a day counted from today; its state
 * (not started, live for two hours, over) follows from now.
 */
public final class SportsStandIn {
    private static final String SUCCESS = "0000000000";

    private static final long TWO_HOURS = 2 * 3600000L;

    /** user id -> the team ids that the user follows */
    private static final Map<String, Set<String>> FOLLOWED = new LinkedHashMap<>();

    private SportsStandIn() {
    }

    static void install(StandInServer server) {
        String base = server.baseUrl();
        String path = "/hiboard/channel/sports/";
        server.route(path + "queryMatchList.do", request -> matches(request, base));
        server.route(path + "queryLeagues.do", request -> leagues(request, base, false));
        server.route(path + "queryFollowTeams.do", request -> leagues(request, base, true));
        server.route(path + "followTeams.do", SportsStandIn::follow);
        server.route("/sports/logo/", SportsStandIn::logo);
        server.route("/sports/match/", SportsStandIn::matchPage);
        System.setProperty("SPORTS_URL", base);
    }

    /**
     * Forgets the teams that users follow.
     */
    public static synchronized void reset() {
        FOLLOWED.clear();
    }

    private static JsonObject file() throws IOException {
        return JsonParser.parseString(StandInServer.readData("sports.json")).getAsJsonObject();
    }

    private static synchronized Set<String> followed(String userId) {
        return new LinkedHashSet<>(FOLLOWED.getOrDefault(userId, new LinkedHashSet<>()));
    }

    /**
     * The body is the list of team ids that the user follows from now on.
     */
    static StandInServer.Reply follow(StandInServer.Request request) {
        String userId = request.query.getOrDefault("userId", "");
        if (userId.isEmpty()) {
            return reply("0000000401", "sign in first", null);
        }
        String[] teamIds = new Gson().fromJson(request.body, String[].class);
        synchronized (SportsStandIn.class) {
            Set<String> teams = new LinkedHashSet<>();
            for (String teamId : teamIds) {
                teams.add(teamId);
            }
            FOLLOWED.put(userId, teams);
        }
        return reply(SUCCESS, "success", null);
    }

    /**
     * {leagues:[{leagueId, leagueName, teams:[{teamId, teamName, hot, logo, subscribedStatus}]}]}:
     * every league, or (onlyFollowed) the followed teams of each league that has one.
     */
    static StandInServer.Reply leagues(StandInServer.Request request, String base, boolean onlyFollowed)
            throws IOException {
        Set<String> followed = followed(request.query.getOrDefault("userId", ""));
        JsonArray leagues = new JsonArray();
        for (JsonElement element : file().getAsJsonArray("leagues")) {
            JsonObject league = element.getAsJsonObject();
            JsonArray teams = new JsonArray();
            for (JsonElement teamElement : league.getAsJsonArray("teams")) {
                JsonObject team = teamElement.getAsJsonObject();
                boolean isFollowed = followed.contains(team.get("teamId").getAsString());
                if (onlyFollowed && !isFollowed) {
                    continue;
                }
                JsonObject item = team(team, base);
                item.addProperty("hot", team.get("hot").getAsInt());
                item.addProperty("subscribedStatus", isFollowed ? "1" : "0");
                teams.add(item);
            }
            if (teams.size() == 0 && onlyFollowed) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("leagueId", league.get("leagueId").getAsString());
            item.addProperty("leagueName", league.get("leagueName").getAsString());
            item.add("teams", teams);
            leagues.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("leagues", leagues);
        return reply(SUCCESS, "success", data);
    }

    private static JsonObject team(JsonObject team, String base) {
        JsonObject small = new JsonObject();
        small.addProperty("url", base + "sports/logo/" + team.get("teamId").getAsString() + ".png");
        small.addProperty("widthPixels", 48);
        small.addProperty("heightPixels", 48);
        JsonObject logo = new JsonObject();
        logo.add("small", small);
        JsonObject item = new JsonObject();
        item.addProperty("teamId", team.get("teamId").getAsString());
        item.addProperty("teamName", team.get("teamName").getAsString());
        item.add("logo", logo);
        return item;
    }

    /**
     * The matches of the asked teams, by time: queryType AFTER (and REALTIME) from afterDate for
     * limitDays days, BEFORE the limitDays days before beforeDate (dates yyyy-MM-dd).
     */
    static StandInServer.Reply matches(StandInServer.Request request, String base) throws IOException {
        JsonObject asked = JsonParser.parseString(request.body).getAsJsonObject().getAsJsonObject("data");
        Set<String> teamIds = new LinkedHashSet<>();
        for (JsonElement element : asked.getAsJsonArray("teams")) {
            teamIds.add(element.getAsJsonObject().get("teamId").getAsString());
        }
        int limitDays = Integer.parseInt(asked.get("limitDays").getAsString());
        boolean before = "BEFORE".equals(asked.get("queryType").getAsString());
        Date from;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            from = day.parse(asked.get(before ? "beforeDate" : "afterDate").getAsString());
        } catch (ParseException e) {
            return reply("0000000400", "dates are yyyy-MM-dd", null);
        }
        long start = before ? addDays(from, -limitDays) : from.getTime();
        long end = before ? from.getTime() : addDays(from, limitDays);

        JsonObject file = file();
        Map<String, JsonObject> teams = new LinkedHashMap<>();
        Map<String, String> leagueNames = new LinkedHashMap<>();
        for (JsonElement element : file.getAsJsonArray("leagues")) {
            JsonObject league = element.getAsJsonObject();
            leagueNames.put(league.get("leagueId").getAsString(), league.get("leagueName").getAsString());
            for (JsonElement team : league.getAsJsonArray("teams")) {
                teams.put(team.getAsJsonObject().get("teamId").getAsString(), team.getAsJsonObject());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement element : file.getAsJsonArray("matches")) {
            JsonObject match = element.getAsJsonObject();
            String home = match.get("homeTeamId").getAsString();
            String away = match.get("awayTeamId").getAsString();
            long begin = beginTime(match);
            if (begin < start || begin >= end || !teamIds.contains(home) && !teamIds.contains(away)) {
                continue;
            }
            String status = match.get("defer").getAsBoolean() ? "DEFER"
                    : now < begin ? "NOT_STARTED" : now < begin + TWO_HOURS ? "PROGRESSING" : "COMPLETED";
            boolean scored = "PROGRESSING".equals(status) || "COMPLETED".equals(status);
            JsonObject item = new JsonObject();
            item.addProperty("matchId", match.get("matchId").getAsString());
            item.addProperty("leagueId", match.get("leagueId").getAsString());
            item.addProperty("leagueName", leagueNames.get(match.get("leagueId").getAsString()));
            item.addProperty("round", match.get("round").getAsString());
            item.addProperty("beginTime", new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(new Date(begin)));
            item.addProperty("status", status);
            item.addProperty("hot", "0");
            JsonObject homeTeam = team(teams.get(home), base);
            homeTeam.addProperty("score", scored ? match.get("homeScore").getAsInt() : 0);
            JsonObject awayTeam = team(teams.get(away), base);
            awayTeam.addProperty("score", scored ? match.get("awayScore").getAsInt() : 0);
            item.add("homeTeam", homeTeam);
            item.add("awayTeam", awayTeam);
            JsonObject deepLink = new JsonObject();
            deepLink.addProperty("url", "sportsapp://match/" + match.get("matchId").getAsString());
            JsonObject link = new JsonObject();
            link.addProperty("webUrl", base + "sports/match/" + match.get("matchId").getAsString());
            link.add("deepLink", deepLink);
            JsonObject information = new JsonObject();
            information.addProperty("infoType", "LIVE");
            information.addProperty("title", teams.get(home).get("teamName").getAsString() + " - "
                    + teams.get(away).get("teamName").getAsString());
            information.add("link", link);
            JsonArray informations = new JsonArray();
            informations.add(information);
            item.add("informations", informations);
            found.add(item);
        }
        found.sort((a, b) -> a.get("beginTime").getAsString().compareTo(b.get("beginTime").getAsString()));
        JsonArray matches = new JsonArray();
        found.forEach(matches::add);
        JsonObject source = file.getAsJsonObject("dataSource");
        JsonObject dataSource = new JsonObject();
        dataSource.addProperty("abilityId", source.get("abilityId").getAsString());
        dataSource.addProperty("name", source.get("name").getAsString());
        dataSource.addProperty("logoUrl", base + "sports/logo/source.png");
        JsonArray dataSources = new JsonArray();
        dataSources.add(dataSource);
        JsonObject data = new JsonObject();
        data.add("dataSource", dataSources);
        data.add("matches", matches);
        return reply(SUCCESS, "success", data);
    }

    /**
     * Today (this machine's time zone) plus the match's day, at its time (HH:mm).
     */
    private static long beginTime(JsonObject match) {
        Calendar calendar = Calendar.getInstance();
        String[] time = match.get("time").getAsString().split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, match.get("day").getAsInt());
        return calendar.getTimeInMillis();
    }

    private static long addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /**
     * A team's logo (or the data source's): a square of its colour.
     */
    static StandInServer.Reply logo(StandInServer.Request request) throws IOException {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1).replace(".png", "");
        JsonObject file = file();
        String color = file.getAsJsonObject("dataSource").get("color").getAsString();
        for (JsonElement league : file.getAsJsonArray("leagues")) {
            for (JsonElement team : league.getAsJsonObject().getAsJsonArray("teams")) {
                if (id.equals(team.getAsJsonObject().get("teamId").getAsString())) {
                    color = team.getAsJsonObject().get("color").getAsString();
                }
            }
        }
        return new StandInServer.Reply(200, "image/png", ExpressStandIn.solidPng(Integer.parseInt(color.substring(1), 16)));
    }

    /**
     * A match's page: the two teams and the round.
     */
    static StandInServer.Reply matchPage(StandInServer.Request request) throws IOException {
        String matchId = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject file = file();
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonElement league : file.getAsJsonArray("leagues")) {
            for (JsonElement team : league.getAsJsonObject().getAsJsonArray("teams")) {
                names.put(team.getAsJsonObject().get("teamId").getAsString(),
                        team.getAsJsonObject().get("teamName").getAsString());
            }
        }
        for (JsonElement element : file.getAsJsonArray("matches")) {
            JsonObject match = element.getAsJsonObject();
            if (matchId.equals(match.get("matchId").getAsString())) {
                return StandInServer.Reply.html("<html><head><meta charset=\"utf-8\"></head><body><h1>"
                        + names.get(match.get("homeTeamId").getAsString()) + " - "
                        + names.get(match.get("awayTeamId").getAsString())
                        + "</h1><p>" + match.get("round").getAsString() + "</p></body></html>");
            }
        }
        return StandInServer.Reply.status(404);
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
}
