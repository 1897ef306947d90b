package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.discover.feed.common.ui.LocalNewsWebViewActivity;

/**
 * Page events of the local news detail page: a failed main document shows the retry panel, a
 * page that finished without failing is shown, and links go through the activity.
 */
public class LocalNewsWebViewClient extends WebViewClient {
    public final LocalNewsWebViewActivity activity;

    public LocalNewsWebViewClient(LocalNewsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Link handling belongs to the activity; true there keeps the WebView from loading the
        // link itself.
        return LocalNewsWebViewActivity.shouldOverrideUrlLoading(activity, request);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // onPageFinished also fires after a failed load, so this flag keeps the error panel
        // showing.
        if (!LocalNewsWebViewActivity.isLoadFailed(activity)) {
            activity.showWebView();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failed images or scripts are ignored; only a failed main document counts.
        if (request.isForMainFrame()) {
            Logger2.error("LocalNewsWebViewActivity", "webview receive error. uri:" + request.getUrl());
            LocalNewsWebViewActivity.setLoadFailed(activity, true);
            activity.showNetworkError();
        }
    }
}
