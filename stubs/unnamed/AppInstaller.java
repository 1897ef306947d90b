package unnamed;

/**
 * Stand-in for the ads SDK's app installer: the listener told how an install ended.
 */
public final class AppInstaller {
    private AppInstaller() {
    }

    /**
     * Told that an app was installed, or why not.
     */
    public interface Listener {
        void onInstallSuccess(String packageName);

        void onInstallFailed(String packageName, int reason);
    }
}
