/*
 * Callbacks for download progress: task updates carry the AppDownloadTask, package updates carry
 * only a package string.
 */
package unnamed;

import com.huawei.openalliance.ad.download.app.AppDownloadTask;

public interface DownloadStateListener {
    void onTaskStateChanged(AppDownloadTask task);
    void onPackageStateChanged(String str);
    void onTaskFinished(AppDownloadTask task);
    void onPackageFinished(String str);
    void onPackageRemoved(String str);
}
