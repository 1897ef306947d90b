/*
 * Runnable that loads the URL through WebViewActivity.buildUrl into the activity's web view, and
 * does nothing when the activity has no web view.
 */
package unnamed;

import com.huawei.hwidauth.ui.WebViewActivity;

/**
 * 加载网页的任务.
 */
public class WebViewLoadTask implements Runnable {

    public WebViewLoadTask(WebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        if (WebViewActivity.getWebView(activity) != null) {
            WebViewActivity.getWebView(activity).loadUrl(WebViewActivity.buildUrl(activity, url));
        }
    }

    public final WebViewActivity activity;

    public final String url;
}
