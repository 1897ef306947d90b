/*
 * Works only through the activity's static accessors and closePage, and keeps nothing between
 * runs.
 */
package unnamed;

import android.view.View;

import com.huawei.hwidauth.ui.WebViewActivity;

/**
 * Hides the view returned by getProgressBar if shown, reports error 6, then calls closePage.
 */
public class WebLoadTimeoutTask implements Runnable {
    public final WebViewActivity activity;

    public WebLoadTimeoutTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Visibility 0 is View.VISIBLE; the getter is called again for each use rather than
        // cached.
        if (WebViewActivity.getProgressBar(activity) != null && WebViewActivity.getProgressBar(activity).getVisibility() == 0) {
            WebViewActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
        WebViewActivity.getController(activity).sendResult(6, "Request Error", "");
        activity.closePage();
    }
}
