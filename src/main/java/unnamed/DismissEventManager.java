package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one dismiss listener a key; a null listener removes the key's listener.
 */
public class DismissEventManager {
    /**
     * A concurrent map, so listeners may be set and removed from any thread.
     */
    public final Map<String, DismissListener> listeners = new ConcurrentHashMap<>();

    public void setListener(String key, DismissListener listener) {
        if (listener == null) {
            listeners.remove(key);
        } else {
            listeners.put(key, listener);
        }
    }

    /**
     * INSTANCE is made on first use of Holder, once, by class loading.
     */
    public static class Holder {
        public static final DismissEventManager INSTANCE = new DismissEventManager();
    }
}
