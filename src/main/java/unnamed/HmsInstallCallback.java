/*
 * Passes failures from a remote install call to an InstallResultHandler built from the constructor
 * arguments; successful results are only logged.
 */
package unnamed;

import android.content.Context;

public class HmsInstallCallback extends RemoteInstaller.ResultCallback {
    public InstallResultHandler installHandler;

    public HmsInstallCallback(AppInstaller.Listener listener, Context context, String first, String second) {
        this.installHandler = new InstallResultHandler(listener, context, first, second);
    }

    @Override
    public void onCallFailed(String error) {
        HiAdLog.warn("ApkUtil", "HMS - onServiceCallFailed: " + error);
        // The exact message "service disconnected" maps to failure code 5; any other message,
        // including null, maps to 2.
        this.installHandler.onFailure("service disconnected".equals(error) ? 5 : 2);
    }

    public void onInstallResult(boolean success, int reason) {
        HiAdLog.info("ApkUtil", "HMS - onInstallResult: " + success + " reason: " + reason);
        if (!success) {
            this.installHandler.onFailure(reason);
        }
    }
}
