package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.openalliance.ad.download.app.AppDownloadTask;

import java.io.File;

/**
 * Stand-in for the ads SDK's request to install a downloaded app: its task, the file, how it is
 * installed and its callback; a retry hands the file to the system's installer.
 */
public class ApkInstallRequest {
    /** Installed through the system's installer page. */
    public static final int MODE_SYSTEM = 1;

    public final Context context;

    public final String taskKey;

    public final String installParams;

    public final ApkInstallManager.Callback callback;

    public final AppDownloadTask target;

    public ApkInstallRequest(Context context, AppDownloadTask target, ApkInstallManager.Callback callback) {
        this.context = context;
        this.target = target;
        this.taskKey = target.getId();
        this.installParams = target.getLocalPath();
        this.callback = callback;
    }

    public int getInstallMode() {
        return MODE_SYSTEM;
    }

    public void retryInstall(String key, String filePath, AppDownloadTask task, ApkInstallManager.Callback retryCallback) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            HiAdLog.warn("ApkUtil", "no installer for " + key);
            if (retryCallback != null) {
                retryCallback.onFailure();
            }
        }
    }
}
