/*
 * Runnable that shows a short toast saying an app download failed, naming the app from the
 * download task's app info.
 */
package unnamed;

import android.widget.Toast;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.download.app.AppDownloadTask;

public class DownloadFailedToastTask implements Runnable {
    public final ActivityHost host;
    public final AppDownloadTask task;

    public DownloadFailedToastTask(ActivityHost host, AppDownloadTask task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public void run() {
        String appName = this.task.getAppInfo().getAppName();
        // The app name fills the format argument of the failure string resource, and the host's
        // context supplies both the resources and the toast.
        String result = this.host.context.getString(R.string.hiad_download_failed_toast_content, new Object[]{appName});
        Toast.makeText(this.host.context, result, Toast.LENGTH_SHORT).show();
    }
}
