/*
 * Hands out one shared Gson held in a concurrent map. An entry under "delegateGson" takes
 * priority. Otherwise a default instance is built on first use and cached under "defaultGson". It
 * writes null fields and leaves HTML characters unescaped. The toJson and fromJson helpers all go
 * through getGson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GsonHolder {
    public static final Map<String, Gson> gsonCache = new ConcurrentHashMap();

    public static Gson getGson() {
        // Looked up again on every call, so a delegate put in later takes over at once.
        Gson gson = gsonCache.get("delegateGson");
        if (gson != null) {
            return gson;
        }
        Gson gson2 = gsonCache.get("defaultGson");
        // Check and put are separate steps. Two threads arriving together may each build one, and
        // the later put replaces the earlier.
        if (gson2 == null) {
            List<TypeAdapterFactory> factories = new ArrayList<>();
            List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
            List<TypeAdapterFactory> allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
            allFactories.addAll(factories);
            Collections.reverse(allFactories);
            List<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            allFactories.addAll(reversedHierarchyFactories);
            // The library's own defaults, but nulls written and no HTML escaping; the factory lists
            // above add nothing to them.
            gson2 = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
            gsonCache.put("defaultGson", gson2);
        }
        return gson2;
    }

    public static String toJson(Object obj) {
        return getGson().toJson(obj);
    }

    public static <T> T fromJson(String str, Class<T> cls) {
        Object obj = getGson().fromJson(str, (Type) cls);
        // Primitives.wrap turns a class such as int.class into Integer.class, so the boxed result
        // casts. A result of another type throws ClassCastException here.
        return Primitives.wrap(cls).cast(obj);
    }

    public static <T> T fromJson(String str, Type type) {
        // Unchecked cast: a type mismatch shows up only where the caller uses the result.
        return (T) getGson().fromJson(str, type);
    }
}
