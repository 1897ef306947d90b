package unnamed;

import com.huawei.openalliance.ad.download.app.AppDownloadTask;

/**
 * Stand-in for the ads SDK's report of an install's end: marks the task installed on success and
 * tells the request's callback.
 */
public final class InstallResultNotifier {
    private InstallResultNotifier() {
    }

    public static void notifySuccess(ApkInstallManager.Callback callback, AppDownloadTask task) {
        if (task != null) {
            task.setStatus(DownloadStatus.INSTALLED);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void notifyFailure(ApkInstallManager.Callback callback, AppDownloadTask task) {
        if (task != null) {
            task.setStatus(DownloadStatus.DOWNLOADED);
        }
        if (callback != null) {
            callback.onFailure();
        }
    }
}
