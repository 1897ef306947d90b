/*
 * Timer task that, when it fires, switches to the activity's UI thread and makes it stop loading
 * and show its error.
 */
package unnamed;

import com.huawei.discover.feed.common.ui.WebViewBaseActivity;

import java.util.TimerTask;

public class ActivityRefreshTask extends TimerTask {
    public final WebViewBaseActivity activity;

    public ActivityRefreshTask(WebViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> activity.stopLoadingAndShowError());
    }
}
