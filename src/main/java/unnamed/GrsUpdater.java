/*
 * Passes the item and roaming flag to the status callback synchronously, on whatever thread calls
 * update.
 */
package unnamed;

public class GrsUpdater {

    public static void update(StatusCallback callback, GrsCallback processItem, boolean isRoaming) {
        Logger2.info("GrsClient", "updateGrs current thread is main thread");
        callback.onResult(processItem, isRoaming);
    }
}
