package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's handling of a failed install: logs the reason and tells the
 * installer's listener.
 */
public class InstallResultHandler {
    private final AppInstaller.Listener listener;

    private final Context context;

    private final String packageName;

    private final String filePath;

    public InstallResultHandler(AppInstaller.Listener listener, Context context, String packageName, String filePath) {
        this.listener = listener;
        this.context = context;
        this.packageName = packageName;
        this.filePath = filePath;
    }

    public void onFailure(int reason) {
        HiAdLog.warn("ApkUtil", "install of " + packageName + " from " + filePath + " failed: " + reason);
        if (listener != null) {
            listener.onInstallFailed(packageName, reason);
        }
    }
}
