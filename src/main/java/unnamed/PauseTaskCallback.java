/*
 * Logs the paused download task's id when a pause response arrives with any code other than -1; a
 * response with code -1 produces no log.
 */
package unnamed;

import com.huawei.openalliance.ad.download.app.AppDownloadTask;

public class PauseTaskCallback implements ResponseCallback<String> {
    public final AppDownloadTask downloadTask;

    @Override
    public void onResponse(String str, ApiResponse2 response) {
        if (response.code != -1) {
            HiAdLog.info("AgLocalDownloadMgr", " pause task is success:" + this.downloadTask.getId());
        }
    }

    public PauseTaskCallback(ContextCleaner manager, AppDownloadTask task) {
        this.downloadTask = task;
    }
}
