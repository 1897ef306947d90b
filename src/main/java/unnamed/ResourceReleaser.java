package unnamed;

/**
 * Removes the registry entry stored under the key of secondListener, releases its callbacks
 * and reports a Result to firstListener.
 */
public class ResourceReleaser extends BaseCallback {

    /**
     * The Result class represents the result sent back after releasing.
     */
    public static class Result implements IntValueTaskFactory {}

    /**
     * The Request2 class represents the incoming request.
     */
    public static class Request2 implements IntValueTaskFactory {}

    @Override
    public void onResult(final IntValueTaskFactory packet) {
        // The cast checks that the packet is a Request2.
        final Request2 request = (Request2) packet;
        final Result result = new Result();
        String con = secondListener.packageName;
        // Removing the entry before releasing means later lookups by this key find nothing even
        // while release is in progress.
        CallbackRegistry2 map = ServiceRegistry.registry.remove(con);
        if (map != null) {
            for (Releasable plType : map.callbacks.values()) {
                plType.release();
            }
        }
        // Completes with code 0 whether or not an entry existed for the key.
        firstListener.onEvent(0, result);
    }
}
