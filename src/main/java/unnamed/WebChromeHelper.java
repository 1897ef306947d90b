/*
 * Chrome client that answers new-window requests by reusing the same WebView, and passes page-load
 * progress to the activity before the default handling runs.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.discover.services.nearby.ui.WebViewActivity;

public class WebChromeHelper extends WebChromeClient {
    public final WebViewActivity activity;

    public WebChromeHelper(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                  Message resultMsg) {
        // The result message carries the transport; setting the current view and sending the
        // message loads the popup into this WebView. Returning true reports that a window was
        // supplied.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(view);
        resultMsg.sendToTarget();
        Logger2.debug("WebViewActivity", "WebChromeClient onCreateWindow.");
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        WebViewActivity.updateProgress(activity, view, progress);
        super.onProgressChanged(view, progress);
        Logger2.debug("WebViewActivity", "WebChromeClient onProgressChanged progress:" + progress);
    }
}
