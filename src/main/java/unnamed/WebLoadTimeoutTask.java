package unnamed;

import com.huawei.hwidauth.ui.WebViewActivity;

/**
 * Hides the view returned by f if shown, reports error 6, then calls c.
 */
public class WebLoadTimeoutTask implements Runnable {
    public final WebViewActivity activity;

    public WebLoadTimeoutTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 0 and 8 are View.VISIBLE and View.GONE.
        if (WebViewActivity.f(activity) != null && WebViewActivity.f(activity).getVisibility() == 0) {
            WebViewActivity.f(activity).setVisibility(8);
        }
        WebViewActivity.a(activity).a(6, "Request Error", "");
        activity.c();
    }
}
