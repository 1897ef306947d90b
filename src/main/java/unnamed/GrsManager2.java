package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The GRS address updaters, by kind (1: the news address); each is told when to update.
 */
public final class GrsManager2 {
    /**
     * ConcurrentHashMap, so updaters can be added and read from different threads without locking.
     */
    public final Map<Integer, StatusCallback> callbacks = new ConcurrentHashMap<>();

    public static final class GrsManagerHolder {
        public static final GrsManager2 INSTANCE = new GrsManager2();
    }

    private GrsManager2() {
    }
}
