/*
 * Chrome client for the local news web view. It passes page-load progress to
 * LocalNewsWebViewActivity and answers new-window requests by reusing the requesting WebView.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.discover.feed.common.ui.LocalNewsWebViewActivity;

/**
 * This Class is to set the WebChromeClient
 *
 */
public class LocalNewsWebChromeClient extends WebChromeClient{
    public final LocalNewsWebViewActivity activity;

    public LocalNewsWebChromeClient(LocalNewsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Handing back the same view makes the new window's content load in place; returning true
        // tells WebView the request was handled.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(view);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // The activity is passed to a static helper, which receives the progress before the
        // default handling runs.
        LocalNewsWebViewActivity.onProgressChanged(activity, webView, newProgress);
        super.onProgressChanged(webView, newProgress);
    }
}
