package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Stand-in for the ads SDK's JSON helper (on Gson): an object to JSON, and JSON to a class (with its type arguments).
 */
public final class AdJsonUtil {
    private static final Gson GSON = new Gson();

    private AdJsonUtil() {
    }

    public static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type, Class<?>... typeArguments) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        Type target = typeArguments == null || typeArguments.length == 0 ? type
                : TypeToken.getParameterized(type, typeArguments).getType();
        try {
            return GSON.fromJson(json, target);
        } catch (JsonParseException e) {
            HiAdLog.warn("AdJsonUtil", "fromJson " + e.getClass().getSimpleName());
            return null;
        }
    }
}
