/*
 * Looks up CallbackRegistry2 entries by string key in a shared static HashMap, and unknown keys
 * give null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
    public static Map<String, CallbackRegistry2> registry = new HashMap<>();

    public static CallbackRegistry2 getTask(String str) {
        return registry.get(str);
    }
}
