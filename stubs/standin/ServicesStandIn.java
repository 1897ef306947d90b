package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the servers of the Services tab's cards: weather (POST WEATHER_URL), the
 * reverse geocoder (GET BASE_BAIDU_MAP_GEOCODER), the typhoon page and trend data (TYPHOON_DATA,
 * TYPHOON_COMPLETION + ident + ".json") and the nearby services (POST v1/nbs/nearByService on
 * services_nearby_host). Replies are computed from the request and the data files
 * stubs/data/services_*.json.
 */
public final class ServicesStandIn {
    private static final long HOUR = 3600000L;

    private ServicesStandIn() {
    }

    static void install(StandInServer server) {
        String base = server.baseUrl();
        server.route("/weather/", request -> weather(request));
        server.route("/geocoder/", request -> geocoder(request));
        server.route("/typhoon/data", request -> typhoonPage());
        server.route("/typhoon/completion/", request -> typhoonTrend(request));
        server.route("/v1/nbs/nearByService", request -> nearby(request, base));
        server.route("/nearby/page/", request -> nearbyPage(request));
        System.setProperty("WEATHER_URL", base + "weather/v1/query");
        System.setProperty("BASE_BAIDU_MAP_GEOCODER", base + "geocoder/v2/?location=%s,%s&output=json");
        System.setProperty("TYPHOON_DATA", base + "typhoon/data");
        System.setProperty("TYPHOON_COMPLETION", base + "typhoon/completion/");
        // The nearby host is a string resource (services_nearby_host), which no run can change:
        // the JVM's proxy setting sends HTTP to any host but this machine to the stand-in, which
        // serves it by path.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", base.substring(base.lastIndexOf(':') + 1, base.length() - 1));
    }

    /**
     * The weather of the city nearest to location.lonLat, hour by hour from the current hour.
     */
    static StandInServer.Reply weather(StandInServer.Request request) throws IOException {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        JsonObject location = body.has("location") ? body.getAsJsonObject("location") : new JsonObject();
        if (!location.has("lonLat")) {
            return StandInServer.Reply.json("{\"code\":\"0000000104\",\"desc\":\"location required\"}");
        }
        JsonObject lonLat = location.getAsJsonObject("lonLat");
        JsonObject city = nearestCity(lonLat.get("lat").getAsDouble(), lonLat.get("lon").getAsDouble());
        long hour = System.currentTimeMillis() / HOUR * HOUR;
        JsonArray hourly = new JsonArray();
        for (int i = 0; i < 6; i++) {
            JsonObject weather = new JsonObject();
            weather.addProperty("weatherid", city.get("weatherid").getAsInt());
            weather.addProperty("cnweatherid", city.get("cnweatherid").getAsInt());
            weather.addProperty("Isdaynight", true);
            weather.addProperty("date", hour + i * HOUR);
            weather.addProperty("temp", city.get("temp").getAsInt() + i / 2);
            weather.addProperty("rainprobability", city.get("rainprobability").getAsInt());
            hourly.add(weather);
        }
        JsonObject cityInfo = new JsonObject();
        cityInfo.addProperty("timezone", city.get("timezone").getAsString());
        cityInfo.addProperty("citycode", city.get("citycode").getAsString());
        cityInfo.addProperty("provincename", city.get("provincename").getAsString());
        cityInfo.addProperty("name", city.get("name").getAsString());
        JsonObject hourlys = new JsonObject();
        hourlys.add("hourlyweathers", hourly);
        JsonObject item = new JsonObject();
        item.add("city", cityInfo);
        item.add("hourlys", hourlys);
        JsonObject template = new JsonObject();
        JsonArray items = new JsonArray();
        items.add(item);
        template.add("items", items);

        JsonObject commandBody = new JsonObject();
        commandBody.addProperty("templateContent", template.toString());
        JsonObject command = new JsonObject();
        command.add("head", new JsonObject());
        command.add("body", commandBody);
        JsonArray commands = new JsonArray();
        commands.add(command);
        JsonObject ability = new JsonObject();
        ability.addProperty("abilityId", "BUILTIN_WEATHER");
        ability.add("commands", commands);
        JsonArray abilities = new JsonArray();
        abilities.add(ability);
        JsonObject data = new JsonObject();
        data.add("abilities", abilities);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0000000000");
        reply.addProperty("desc", "success");
        reply.add("data", data);
        return StandInServer.Reply.json(reply.toString());
    }

    /**
     * The address of the city nearest to location=lat,lng.
     */
    static StandInServer.Reply geocoder(StandInServer.Request request) throws IOException {
        String[] latLng = request.query.getOrDefault("location", "").split(",");
        if (latLng.length != 2) {
            return StandInServer.Reply.json("{\"status\":\"INVALID_REQUEST\"}");
        }
        JsonObject city = nearestCity(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        JsonObject component = new JsonObject();
        component.addProperty("country", city.get("country").getAsString());
        component.addProperty("province", city.get("provincename").getAsString());
        component.addProperty("city", city.get("name").getAsString());
        component.addProperty("district", city.get("district").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("formatted_address", city.get("district").getAsString() + ", "
                + city.get("name").getAsString() + ", " + city.get("provincename").getAsString());
        result.add("addressComponent", component);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.add("result", result);
        return StandInServer.Reply.json(reply.toString());
    }

    /**
     * The typhoon page: its body is the JSON of the active typhoons, which the card reads.
     */
    static StandInServer.Reply typhoonPage() throws IOException {
        JsonObject data = new JsonObject();
        data.add("data", JsonParser.parseString(StandInServer.readData("services_typhoon.json")));
        return StandInServer.Reply.html("<html><head><meta charset=\"utf-8\"></head><body>" + data + "</body></html>");
    }

    /**
     * Where the typhoon ident.json is and where it goes, from its last two track points.
     */
    static StandInServer.Reply typhoonTrend(StandInServer.Request request) throws IOException {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        String ident = name.endsWith(".json") ? name.substring(0, name.length() - 5) : name;
        for (JsonElement element : JsonParser.parseString(StandInServer.readData("services_typhoon.json")).getAsJsonArray()) {
            JsonObject typhoon = element.getAsJsonObject();
            if (!ident.equals(typhoon.get("ident").getAsString())) {
                continue;
            }
            JsonArray points = typhoon.getAsJsonArray("points");
            JsonObject last = points.get(points.size() - 1).getAsJsonObject();
            JsonObject before = points.size() > 1 ? points.get(points.size() - 2).getAsJsonObject() : last;
            double lat = last.get("lat").getAsDouble();
            double lng = last.get("lng").getAsDouble();
            JsonObject reply = new JsonObject();
            reply.addProperty("tfbn", typhoon.get("tfbh").getAsString());
            reply.addProperty("time", last.get("time").getAsString());
            reply.addProperty("location", String.format(Locale.ENGLISH, "%.1f°N %.1f°E", lat, lng));
            reply.addProperty("completion", String.format(Locale.ENGLISH, "moving %s at %d km/h",
                    direction(lat - before.get("lat").getAsDouble(), lng - before.get("lng").getAsDouble()),
                    last.get("speed").getAsInt()));
            return StandInServer.Reply.json(reply.toString());
        }
        return StandInServer.Reply.status(404);
    }

    /**
     * The services of the asked type, nearest first, from start, at most limit of them.
     */
    static StandInServer.Reply nearby(StandInServer.Request request, String base) throws IOException {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        String latitude = body.has("latitude") ? body.get("latitude").getAsString() : "";
        String longitude = body.has("longitude") ? body.get("longitude").getAsString() : "";
        if (latitude.isEmpty() || longitude.isEmpty() || !"TRADINGAREA".equals(
                body.has("serviceType") ? body.get("serviceType").getAsString() : "")) {
            return StandInServer.Reply.json("{\"retCode\":\"1\",\"retMsg\":\"latitude, longitude and serviceType TRADINGAREA required\"}");
        }
        double lat = Double.parseDouble(latitude);
        double lon = Double.parseDouble(longitude);
        int start = body.has("start") ? body.get("start").getAsInt() : 0;
        int limit = body.has("limit") ? body.get("limit").getAsInt() : 10;
        List<JsonObject> services = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(StandInServer.readData("services_nearby.json")).getAsJsonArray()) {
            JsonObject service = element.getAsJsonObject();
            service.addProperty("distance", Math.round(distance(lat, lon,
                    service.get("lat").getAsDouble(), service.get("lon").getAsDouble())));
            services.add(service);
        }
        services.sort(Comparator.comparingLong(service -> service.get("distance").getAsLong()));
        JsonArray items = new JsonArray();
        for (int i = start; i < Math.min(services.size(), start + limit); i++) {
            JsonObject service = services.get(i);
            String id = service.get("id").getAsString();
            JsonObject large = new JsonObject();
            large.addProperty("url", base + "nearby/page/" + id + "/image.png");
            JsonObject image = new JsonObject();
            image.add("large", large);
            JsonArray catalogs = new JsonArray();
            for (String type : new String[]{"GUIDE", "RECOMMEND", "PREFERENCE"}) {
                JsonObject detailUrl = new JsonObject();
                detailUrl.addProperty("webURL", base + "nearby/page/" + id + "/" + type.toLowerCase(Locale.ENGLISH));
                JsonObject catalog = new JsonObject();
                catalog.addProperty("catalogType", type);
                catalog.add("detailUrl", detailUrl);
                catalogs.add(catalog);
            }
            JsonObject item = new JsonObject();
            item.addProperty("serviceId", id);
            item.addProperty("serviceName", service.get("serviceName").getAsString());
            item.addProperty("distance", service.get("distance").getAsString());
            item.add("serviceImage", image);
            item.add("serviceCatalog", catalogs);
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", services.size());
        result.addProperty("next", Math.min(services.size(), start + limit));
        result.add("serviceInfoItems", items);
        JsonObject reply = new JsonObject();
        reply.addProperty("retCode", "0");
        reply.addProperty("retMsg", "success");
        reply.add("result", result);
        return StandInServer.Reply.json(new Gson().toJson(reply));
    }

    /**
     * A nearby service's guide, recommendation or offer page.
     */
    static StandInServer.Reply nearbyPage(StandInServer.Request request) {
        String[] parts = request.path.split("/");
        String id = parts.length > 3 ? parts[3] : "";
        String page = parts.length > 4 ? parts[4] : "";
        return new StandInServer.Reply(200, "text/html; charset=utf-8", ("<html><body><h1>" + id + "</h1><p>" + page
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject nearestCity(double lat, double lon) throws IOException {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : JsonParser.parseString(StandInServer.readData("services_weather.json"))
                .getAsJsonObject().getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            double d = distance(lat, lon, city.get("lat").getAsDouble(), city.get("lon").getAsDouble());
            if (d < best) {
                best = d;
                nearest = city;
            }
        }
        return nearest;
    }

    /**
     * Metres between two points on the earth (haversine).
     */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String direction(double dLat, double dLng) {
        String[] names = {"E", "NE", "N", "NW", "W", "SW", "S", "SE"};
        double angle = Math.toDegrees(Math.atan2(dLat, dLng));
        return names[(int) Math.round((angle + 360) % 360 / 45) % 8];
    }
}
