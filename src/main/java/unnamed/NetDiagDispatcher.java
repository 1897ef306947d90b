package unnamed;

import android.os.Handler;
import android.util.SparseArray;

/**
 * The network diagnosis' message hub: the callback of each message code (run by
 * DispatcherHandler) and the handler that the diagnosis' receivers and caches post to.
 */
public class NetDiagDispatcher {
    /**
     * Keyed by message code; get returns null for a code that has no callback registered.
     */
    public final SparseArray<ValueCallback2> callbacks = new SparseArray<>();

    /**
     * Null until the diagnosis is started; messages posted before then are dropped.
     */
    public volatile Handler handler;

    public Handler getHandler() {
        // Returns null before the diagnosis starts, so callers check it before posting.
        return handler;
    }
}
