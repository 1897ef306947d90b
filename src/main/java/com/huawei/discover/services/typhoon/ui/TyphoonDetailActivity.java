/*
 * Screen that shows a web page in a WebView whose address comes from the TYPHOON_DATA network
 * property, with a back button that finishes the activity. The WebView is set up by the base
 * class's configureWebView and then given a client that only logs page completion, load errors and
 * HTTP errors, leaving the default WebViewClient behaviour in place.
 */
package com.huawei.discover.services.typhoon.ui;

import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.library.base.BaseWebViewActivity;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;

import unnamed.Logger2;

/**
 * <台风详情页面>
 */
@Route(path = "/services/main/typhoon/webpage")
public class TyphoonDetailActivity extends BaseWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_typhoon_web_activity);
        ImageView back = findViewById(R.id.typhoon_detail_back);
        back.setOnClickListener(view -> finish());
        // The view is stored in the inherited webView field; it is configured and given its client
        // before loadUrl, so the first load already runs with those settings and callbacks.
        webView = findViewById(R.id.typhoon_detail_web_view);
        configureWebView(webView);
        webView.setWebViewClient(new WebViewErrorClient());
        webView.loadUrl(NetworkUtils.getProperty("TYPHOON_DATA"));
    }

    /**
     * Static nested class, so it holds no reference to the activity; each override calls super
     * first and then only writes a log line.
     */
    private static class WebViewErrorClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger2.debug("TyphoonDetailActivity", "onPageFinished url:" + url);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            Logger2.error("TyphoonDetailActivity", "webview onReceivedError. uri:" + request.getUrl()
                + ", errorcode:" + error.getErrorCode() + ", error:" + error.getDescription());
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request,
                WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, request, errorResponse);
            Logger2.warnMessage("TyphoonDetailActivity", "webview onReceivedHttpError. uri:"
                + request.getUrl() + ", serrorResponse:" + errorResponse.toString());
        }
    }
}
