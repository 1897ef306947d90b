/*
 * When run, posts data to the url in the activity's WebView. The body comes from the controller's
 * buildPostData with "-1" and the given text, turned into bytes. Android requires WebView calls on
 * the thread that created the view, so this must run there.
 */
package unnamed;

import com.huawei.hwidauth.ui.WebViewActivity;

public class PostUrlTask implements Runnable {

    public final WebViewActivity activity;
    public final String postData;
    public final String url;

    @Override // java.lang.Runnable
    public void run() {
        WebViewActivity.getWebView(this.activity).postUrl(this.url, CallbackRegistry3.toBytes(WebViewActivity.getController(this.activity).buildPostData("-1", this.postData)));
    }

    public PostUrlTask(WebViewActivity webViewActivity, String str, String str2) {
        this.activity = webViewActivity;
        this.url = str;
        this.postData = str2;
    }
}
