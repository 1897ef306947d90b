package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's request throttle: a request of a name is due when the interval has passed since its last one.
 */
public final class RequestIntervalUtil {
    private static final Map<String, Long> LAST_REQUEST = new HashMap<>();

    private RequestIntervalUtil() {
    }

    public static synchronized boolean shouldRequest(String name, long intervalMs) {
        long now = System.currentTimeMillis();
        Long last = LAST_REQUEST.get(name);
        if (last != null && now - last < intervalMs) {
            return false;
        }
        LAST_REQUEST.put(name, now);
        return true;
    }
}
