package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.discover.feed.common.ui.WebviewActivity;

public class WebviewClientImpl extends WebViewClient {
    public final WebviewActivity activity;

    public WebviewClientImpl(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Delegates to the activity. Returning true stops the WebView from loading the URL itself.
        return WebviewActivity.overrideUrlLoading(this.activity, webResourceRequest.getUrl());
    }

    @Override
    @SuppressLint({"Override"})
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        // Keeps the default behaviour, which cancels the request without providing a client
        // certificate.
        super.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // During a redirect, the pending request is dropped before the new page starts.
        if (WebviewActivity.isRedirecting(this.activity)) {
            this.activity.pendingRequest = null;
        }

        // Clears the error state and hides the error view first, so an earlier failed load does
        // not show over the new page.
        WebviewActivity.setPageError(this.activity, false);
        this.activity.errorView.setVisibility(View.GONE);
        this.activity.startLoading();
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Logger2.info("WebviewActivity", "URL onPageFinished()");

        WebviewActivity.onPageLoaded(this.activity, webView, url);
        // The load is marked finished here only when no page error is recorded.
        if (!WebviewActivity.hasPageError(this.activity)) {
            WebviewActivity.setLoadFinished(this.activity, true);
        }

        // The follow-up runs 175 ms later through the decor view's queue, on the UI thread.
        this.activity
                .getWindow()
                .getDecorView()
                .postDelayed(() -> {
                    WebviewActivity.afterPageFinished(this.activity);
                }, 175L);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Shows the error view and marks the load finished so loading state ends, then passes the
        // code to the activity.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Logger2.info("WebviewActivity", "onReceivedError net is not available");
        this.activity.showErrorView();
        WebviewActivity.setLoadFinished(this.activity, true);
        this.activity.handleError(errorCode);
    }
}
