package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.huawei.discover.services.nearby.ui.WebViewActivity;

/**
 * This class is for obtain webView
 *
 */
public class WebPageClient extends WebViewClient {
    private static final String TAG = "WebViewActivity";

    public final WebViewActivity activity;

    public WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Page finished
     *
     * @param view WebView
     * @param url String
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        Logger2.debug(TAG, "onPageFinished url:" + url);
        // The bar may be absent. It is hidden only when currently visible.
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Page started
     *
     * @param view WebView
     * @param url String
     * @param favicon Bitmap
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger2.debug(TAG, "onPageStarted url:" + url);
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null) {
            // Shown on every page start and hidden again in onPageFinished.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs a load error
     *
     * @param view WebView
     * @param request WebResourceRequest
     * @param error WebResourceError
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This callback can also fire for subresources, not only the main page. The error is only
        // logged.
        super.onReceivedError(view, request, error);
        Logger2.error(TAG, "webview onReceivedError. uri:" + request.getUrl() + " ,errorcode:" + String.valueOf(error.getErrorCode()) + " ,error:" + error.getDescription());
    }

    /**
     * Logs an SSL error
     *
     * @param view WebView
     * @param handler SslErrorHandler
     * @param error SslError
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default handling cancels the load on SSL errors. This override adds only a log line.
        super.onReceivedSslError(view, handler, error);
        Logger2.error(TAG, "webview onReceivedSslError. uri:" + error.getUrl());
    }

    /**
     * Lets the activity decide on the request
     *
     * @param view WebView
     * @param request WebResourceRequest
     * @return boolean
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Logger2.info(TAG, "webview shouldOverrideUrlLoading:" + request.getUrl());
        // Returning true stops WebView from loading the URL itself, so the activity decides.
        return WebViewActivity.shouldOverrideRequest(activity, request);
    }
}
