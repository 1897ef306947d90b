package unnamed;

/**
 * Stand-in for the ads SDK's client of the ads kit's installation service: the answer binder of
 * an install, which reports the result to its request's callback.
 */
public class InstallationClient {
    public static class InstallCallback extends InstallationServiceCallback.Stub {
        public final ApkInstallRequest request;

        public InstallCallback(ApkInstallRequest request) {
            this.request = request;
        }

        public void onResult(boolean success, int resultCode) {
            HiAdLog.info("InstallationClient", "install result %s code: %d", success, resultCode);
            if (success) {
                InstallResultNotifier.notifySuccess(request.callback, request.target);
            } else {
                InstallResultNotifier.notifyFailure(request.callback, request.target);
            }
        }
    }
}
