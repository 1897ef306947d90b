package unnamed;

import com.huawei.discover.feed.common.ui.WebviewActivity;

import java.util.TimerTask;

public class WebviewTimerTask extends TimerTask {

    public final WebviewActivity activity;

    public WebviewTimerTask(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer threads must not touch views, so the tick is posted to the UI thread.
        activity.runOnUiThread(() -> WebviewActivity.reloadPage(activity));
    }

}
