/*
 * Handles a failed APK install reported with an error code. It logs the code and, when a task is
 * found under the installer's key, tells the task's controller about the failure. Error code 5 on
 * a task still in INSTALLING status ends in the callback's onFailure(), and so does error code 1.
 * Any other code calls retryInstall with the same key, parameters, task and callback.
 */
package unnamed;

import com.huawei.openalliance.ad.download.app.AppDownloadTask;

public class InstallFailureRunnable implements Runnable {

    public final ApkInstallRequest installer;
    public final int errorCode;

    public InstallFailureRunnable(ApkInstallRequest installer, int errorCode) {
        this.installer = installer;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        HiAdLog.debug("ApkUtil", "App install failed, reason :%d", errorCode);
        ApkInstallRequest _installer = this.installer;
        // The task may be missing. A null task skips the controller notice and the code-5 check,
        // but it is still passed to retryInstall, so code 5 with no task retries.
        AppDownloadTask task = DeferredTask.getInstance().getTask(_installer.taskKey);
        if (null != task) {
            NativeAdController controller = task.getController();
            if (null != controller) {
                ((ContentHandler3) controller).onInstallFailed(_installer.getInstallMode(), task.getInstallSource());
            }
            if (5 == errorCode && DownloadStatus.INSTALLING == task.getStatus()) {
                ApkInstallManager.Callback action = _installer.callback;
                if (null != action) {
                    action.onFailure();
                }
                return;
            }
        }
        if (1 != errorCode) {
            _installer.retryInstall(_installer.taskKey, _installer.installParams, task, _installer.callback);
        } else {
            ApkInstallManager.Callback action = _installer.callback;
            if (null != action) {
                action.onFailure();
            }
        }
    }

}
