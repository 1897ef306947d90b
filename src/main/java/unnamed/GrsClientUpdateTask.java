package unnamed;

/**
 * Asks a GRS address updater to update, with the request that triggered it (or none).
 */
public final class GrsClientUpdateTask {
    private GrsClientUpdateTask() {
    }

    public static void update(StatusCallback callback, GrsCallback request, boolean isSuccess) {
        // request may be null; it is passed on unchanged with the outcome.
        callback.onResult(request, isSuccess);
    }
}
