package com.huawei.discover.library.base;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Base of the app's web pages: subclasses find their WebView, assign it to webView and pass it
 * to configureWebView before loading.
 */
public class BaseWebViewActivity extends Activity {
    public WebView webView;

    public void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Scripts and DOM storage are enabled for the pages, and file access is turned off.
        settings.setAllowFileAccess(false);
    }

    @Override
    public void onDestroy() {
        // Null when the subclass never assigned webView. The view is destroyed before
        // super.onDestroy runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
