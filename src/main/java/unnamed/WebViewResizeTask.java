/*
 * Runnable that copies the container's measured height onto the activity's web view and requests a
 * layout. A height of 0 or less, as before measurement, leaves the web view unchanged, so the task
 * is meant to run once layout is done.
 */
package unnamed;

import android.view.ViewGroup;

import com.huawei.openalliance.ad.activity.PPSActivity;

/**
 * 设置网页高度的任务.
 *
 */
public class WebViewResizeTask implements Runnable {

    @Override
    public void run() {
        int height = container.getMeasuredHeight();
        StringUtils2.log("webViewLayout h: ", height, "PPSActivity");
        if (height > 0) {
            PPSActivity.getWebView(activity).getLayoutParams().height = height;
            PPSActivity.getWebView(activity).requestLayout();
        }
    }

    public WebViewResizeTask(PPSActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public final PPSActivity activity;
    public final ViewGroup container;
}
