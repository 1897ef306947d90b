package com.huawei.openalliance.ad.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

/**
 * Stand-in for the ads SDK's landing page: shows the page of the intent's "url" in a web view;
 * its close button finishes it, its menu opens the page in the browser.
 */
public class PPSActivity extends AdBaseActivity {
    private WebView webView;

    private String url;

    @Override
    public void initViews() {
        webView = new WebView(this);
        setContentView(webView);
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public static View getWebView(PPSActivity activity) {
        return activity.webView;
    }

    public void onCloseClick() {
        finish();
    }

    public static boolean onMenuItemClick(PPSActivity activity, MenuItem item) {
        if (TextUtils.isEmpty(activity.url)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Told when the landing page's video changes its play mode.
     */
    public interface PlayModeChangeListener {
        void onPlayModeChanged(int playMode);
    }
}
