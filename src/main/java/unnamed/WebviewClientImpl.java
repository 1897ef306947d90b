/*
 * Keeps a WebviewActivity's loading state in step with WebView events. Page start clears the
 * failed flag, hides the no-network view and starts the progress timer. Page finish marks the page
 * finished only when no failure was recorded, then schedules image click handling. An error shows
 * the network error and sets both the finished and the failed flags. The activity decides whether
 * a requested URL is overridden.
 */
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
        return WebviewActivity.overrideUrlLoading(this.activity, webResourceRequest.getUrl());
    }

    @Override
    @SuppressLint({"Override"})
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        // Leaves client certificate requests to the default WebViewClient handling.
        super.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // A new page starting clears the finished mark of the page before it.
        if (WebviewActivity.isPageFinished(this.activity)) {
            WebviewActivity.setPageFinished(this.activity, false);
        }

        // Reset on each start, so a failure on an earlier page does not stop this page from being
        // marked finished later.
        WebviewActivity.setLoadFailed(this.activity, false);
        this.activity.netUnavailableView.setVisibility(View.GONE);
        this.activity.startProgressTimer();
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Logger2.info("WebviewActivity", "URL onPageFinished()");

        WebviewActivity.onPageFinished(this.activity, webView, url);
        // A failed load already got its finished mark in onReceivedError; this check keeps a
        // failed page from also being recorded as a success here.
        if (!WebviewActivity.isLoadFailed(this.activity)) {
            WebviewActivity.setPageFinished(this.activity, true);
        }

        // Injection runs 175 ms later on the decor view's message queue, after the page-finished
        // handling above has completed.
        this.activity
                .getWindow()
                .getDecorView()
                .postDelayed(() -> {
                    WebviewActivity.injectImageClickHandler(this.activity);
                }, 175L);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Shows the error view and marks the load finished so loading state ends, then records the
        // failure on the activity.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Logger2.info("WebviewActivity", "onReceivedError net is not available");
        this.activity.showNetworkError();
        WebviewActivity.setPageFinished(this.activity, true);
        WebviewActivity.setLoadFailed(this.activity, true);
    }
}
