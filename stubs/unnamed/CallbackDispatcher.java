package unnamed;

/**
 * Stand-in for the ads SDK's dispatcher of the device cache: brings the cache up to what its
 * preferences hold.
 */
public final class CallbackDispatcher {
    private CallbackDispatcher() {
    }

    public static void dispatch(ApiCallback cache) {
        cache.reload();
    }
}
