package com.huawei.opendevice.open;

import android.webkit.WebView;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.activity.AdBaseActivity;

import unnamed.HiAdLog;
import unnamed.PrivacyCallback;

/**
 * Stand-in for the ads SDK's BaseWebActivity: a page that shows one web page. The page gives its
 * layout (with the WebView content_webview) and finds its address (getUrl); the address, once
 * found, is loaded on the main thread.
 */
public abstract class BaseWebActivity extends AdBaseActivity {
    public WebView webView;

    public abstract int getLayoutId();

    public abstract String getCurrentPageUrl();

    public abstract void refreshViews();

    public abstract void getUrl(PrivacyCallback privacyCallback);

    public abstract void loadUrl(String url);

    public abstract void loadData(String contentType, String charsetName, String data);

    @Override
    public void initViews() {
        setContentView(getLayoutId());
        webView = findViewById(R.id.content_webview);
        getUrl(new PrivacyCallback() {
            @Override
            public void onUrlReady(final String url) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                });
            }

            @Override
            public void onUrlError() {
                HiAdLog.warn("BaseWebActivity", "no url to show");
            }
        });
    }
}
