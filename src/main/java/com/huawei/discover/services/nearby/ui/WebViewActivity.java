/*
 * Shows a web page in a WebView whose back control steps back through web history before closing
 * the activity. onCreate sets the layout and wires that back control into either the platform
 * action bar or a bar inside the layout. It then configures cache-first loading, attaches
 * WebPageClient and WebChromeHelper, briefly forces portrait, and loads the "url" extra. The
 * static updateProgress and shouldOverrideRequest take the activity as an argument and act on its
 * progress bar and request routing. handleRequest keeps http and https in the WebView and sends
 * other schemes to external apps.
 */
package com.huawei.discover.services.nearby.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.library.base.BaseWebViewActivity;
import com.huawei.discover.services.R;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.net.URISyntaxException;

import unnamed.Logger2;
import unnamed.WebChromeHelper;
import unnamed.WebPageClient;

/**
 * Web view.
 */
@Route(path = "/services/main/nearby/webpage")
public class WebViewActivity extends BaseWebViewActivity {

    /**
     * progress bar
     */
    public ProgressBar progressBar = null;

    /**
     * Public and non-final, so a subclass can swap the layout that onCreate inflates.
     */
    public int getLayoutId() {
        return R.layout.services_webview_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Without a platform action bar, the layout's own bar is shown; otherwise a custom view is
        // inflated into the action bar. Both back handlers read webView only when clicked, so it
        // being assigned further down is fine.
        ActionBar actionBar = getActionBar();
        if (null == actionBar) {
            View bar = findViewById(R.id.action_bar_layout);
            if (null != bar) {
                bar.setVisibility(View.VISIBLE);
                ImageView back = bar.findViewById(R.id.back_up);
                back.setOnClickListener(v -> {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                });
            }
        } else {
            // MATCH_PARENT with FILL makes the custom view span the whole action bar.
            ActionBar.LayoutParams layoutParams =
                    new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, Gravity.FILL);
            View view = LayoutInflater.from(this).inflate(R.layout.services_action_bar_layout, null);
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            // setDisplayOptions replaces every display flag with only DISPLAY_SHOW_CUSTOM; the
            // calls that follow then set home, title and up individually.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            ImageView back = view.findViewById(R.id.back_up);
            back.setOnClickListener(v -> {
                if (v.getId() == R.id.back_up) {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
            actionBar.setTitle("");
        }
        webView = findViewById(R.id.content_webview);
        configureWebView(webView);
        WebViewClient client = new WebPageClient(this);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeHelper(this));
        progressBar = findViewById(R.id.page_load_progressbar);
        // Portrait is requested first, and after 100 ms the orientation is locked to whatever
        // rotation is current, so the screen stays where it settled.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        webView.postDelayed(() -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED), 100);
        // Must come after webView and progressBar are assigned, since loadUrlFromIntent uses both.
        loadUrlFromIntent();
    }

    /**
     * load url data
     */
    public void loadUrlFromIntent() {
        // Nothing loads when there is no intent or the "url" extra is null or empty, and the
        // progress bar is then not made visible here.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        String url = safeIntent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
        // The bar is shown only once a load has started; updateProgress advances it only while it
        // is visible.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void configureWebView(WebView webView) {
        super.configureWebView(webView);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if stale and goes to the network only on
        // a cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    /**
     * At 100 the bar is hidden; below 100 its value is set only while it is visible. For example,
     * progress 30 arriving after a finished load leaves the bar hidden. A null bar is ignored.
     */
    public static void updateProgress(WebViewActivity webViewActivity, WebView webView, int newProgress) {
        if (newProgress == 100) {
            if (webViewActivity.progressBar != null) {
                webViewActivity.progressBar.setVisibility(View.GONE);
            }
        } else {
            if (webViewActivity.progressBar != null && (webViewActivity.progressBar.getVisibility() == View.VISIBLE)) {
                webViewActivity.progressBar.setProgress(newProgress);
            }
        }
    }

    public static boolean shouldOverrideRequest(WebViewActivity webViewActivity, WebResourceRequest request) {
        return webViewActivity.handleRequest(request);
    }

    /**
     * Returns false for http and https so the WebView loads them itself. For any other scheme it
     * first tries an ACTION_VIEW browsable intent on the raw URI, starting it and finishing on
     * success. For "intent:" URIs it parses the URI, clears the component and selector, and tries
     * again; if that fails, it opens the market details page for the intent's package without
     * finishing. It returns true for every non-web scheme, even when nothing was started, so the
     * WebView never loads it.
     */
    public final boolean handleRequest(WebResourceRequest request) {
        Uri url = request.getUrl();
        String scheme = url.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            PackageManager packageManager = this.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(request.getUrl());
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            if (intent.resolveActivity(packageManager) != null) {
                this.startActivity(intent);
                finish();
                return true;
            }
            if ("intent".equals(scheme)) {
                try {
                    intent = Intent.parseUri(request.getUrl().toString(), Intent.URI_INTENT_SCHEME);
                    intent.setComponent(null);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setSelector(null);
                    if (intent.resolveActivity(packageManager) != null) {
                        this.startActivity(intent);
                        finish();
                        return true;
                    }
                    intent = new Intent(Intent.ACTION_VIEW).setData(Uri
                            .parse("market://details?id=" + intent.getPackage()));
                    if (intent.resolveActivity(packageManager) != null) {
                        this.startActivity(intent);
                        return true;
                    }
                } catch (URISyntaxException e) {
                    // A malformed intent URI is only logged; the request is still reported as
                    // handled.
                    Logger2.warn("WebViewActivity", "loading uri URISyntaxException.", e);
                }
            }
            return true;
        }
        return false;
    }
}
