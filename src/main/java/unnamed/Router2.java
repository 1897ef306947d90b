/*
 * Maps string keys to BaseCallback subclasses through the shared static instance, and creates a
 * fresh object by reflection on each lookup.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class Router2 {

    public static Router2 instance = new Router2();

    public Map<String, RouteEntry> routes = new HashMap<>();

    public void register(String routerKey, Class<? extends BaseCallback<?>> requestClass) {
        if (requestClass == null) {
            throw new IllegalArgumentException("requestClass cannot be null.");
        }
        if (TextUtils.isEmpty(routerKey)) {
            throw new IllegalArgumentException("URI cannot be null.");
        }
        
        // Registering an existing key again replaces the earlier entry, because the map keeps one
        // entry per key.
        RouteEntry entry = new RouteEntry(true);
        entry.requestClass = requestClass;
        routes.put(routerKey, entry);
    }

    public BaseCallback<IntValueTaskFactory> createRequest(String routerKey, boolean isCheckEnabled) {
        if (TextUtils.isEmpty(routerKey)) {
            throw new IllegalArgumentException("URI cannot be null.");
        }

        RouteEntry entry = routes.get(routerKey);
        // An unknown key returns null instead of throwing, and so does a disabled entry when
        // isCheckEnabled is true.
        if (entry == null) {
            return null;
        }

        if (isCheckEnabled && !entry.enabled) {
            return null;
        }

        BaseCallback request = null;
        // newInstance needs an accessible no-argument constructor. Every failure is swallowed and
        // null is returned, which looks the same to callers as an unknown key.
        try {
            request = entry.requestClass.newInstance();
        } catch (Exception ignored) {}
        return request;
    }

}
