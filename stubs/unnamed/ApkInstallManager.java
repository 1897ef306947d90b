package unnamed;

/**
 * Stand-in for the ads SDK's install manager: the callback of one install request.
 */
public final class ApkInstallManager {
    private ApkInstallManager() {
    }

    /**
     * Told how an install request ended.
     */
    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}
