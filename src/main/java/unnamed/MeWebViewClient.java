package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.discover.me.ui.MeWebViewActivity;

/**
 * Keeps the Me pages' links in the page and shows the network hint when the page itself fails.
 */
public class MeWebViewClient extends WebViewClient {
    public final MeWebViewActivity activity;

    public MeWebViewClient(MeWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a failure of the main document shows the hint; errors of images, scripts or frames
        // inside the page leave it as it is.
        if (request.isForMainFrame()) {
            activity.showNetworkUnavailable();
        }
    }
}
