package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The callbacks a client has registered, by name; released when the client lets go.
 */
public class CallbackRegistry2 {
    /**
     * This map is not synchronized; access from more than one thread needs outside locking.
     */
    public final Map<String, Releasable> callbacks = new HashMap<>();
}
