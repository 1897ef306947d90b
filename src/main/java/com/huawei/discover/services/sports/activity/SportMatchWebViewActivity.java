/*
 * Opens a sports match either in an external app through a deep link or inside a WebView. onCreate
 * styles the system bars, configures cache-first loading, attaches the inner PageClient and
 * ChromeClient, and locks orientation after a brief portrait request. It tries the "deepLinkUrl"
 * extra first and loads "webUrl" only when that link is empty or no activity resolves it.
 * PageClient shows the progress bar during page loads and routes non-web schemes out of the
 * WebView. ChromeClient feeds load progress to the bar and keeps new-window requests in the same
 * WebView. Static helpers give the inner classes access to the activity's members.
 */
package com.huawei.discover.services.sports.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.library.base.BaseWebViewActivity;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.net.URISyntaxException;

import unnamed.Logger2;

/**
 * Sport web activity
 */
@Route(path = "/services/main/sport/match/webpage")
public class SportMatchWebViewActivity extends BaseWebViewActivity {

    /**
     * Read by both inner clients, so it is assigned before they are attached.
     */
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_activity_sport_match_webview);
        NetworkUtils.setSystemBarColor(this, getColor(R.color.default_layout_bg_color));
        // set navigation bar background color
        int navigationBackground = getColor(R.color.default_layout_bg_color);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(navigationBackground);
        NetworkUtils.setStatusBarStyle(this, true);
        NetworkUtils.setNavigationBarStyle(this, true);

        this.webView = (WebView) findViewById(R.id.wv_content);

        this.progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        configureWebView(webView);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        // Portrait is requested, then after 100 ms the current rotation is locked.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        webView.postDelayed(() -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED), 100);

        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            String webUrl = safeIntent.getStringExtra("webUrl");
            String deepLinkUrl = safeIntent.getStringExtra("deepLinkUrl");
            // If the deep link opens an app, this activity finishes and webUrl is ignored. If both
            // extras are empty, nothing is loaded.
            if (TextUtils.isEmpty(deepLinkUrl)
                    || !openDeepLink(Uri.parse(deepLinkUrl), this.getPackageManager())) {
                if (TextUtils.isEmpty(webUrl)) {
                    return;
                }
                webView.loadUrl(webUrl);
            }
        }

    }

    @Override
    public void configureWebView(WebView webView) {
        super.configureWebView(webView);
        // Cached copies are used even when stale; the network is used only on a cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    /**
     * Returns true only when some activity resolves the URI; it then starts that activity and
     * finishes this one.
     */
    public final boolean openDeepLink(Uri deepLinkUri, PackageManager packageManager) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(deepLinkUri);
        setBrowsableFlags(intent);
        if (intent.resolveActivity(packageManager) != null) {
            this.startActivity(intent);
            finish();
            return true;
        }
        return false;
    }

    /**
     * Adding BROWSABLE and clearing the component and selector means the intent can only resolve
     * implicitly, to activities that declare the browsable category, and not to a component named
     * in the URI.
     */
    public final void setBrowsableFlags(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
    }

    /**
     * The bar is visible for any value below 100 and hidden at 100, and the value is always set.
     * For example, 40 shows the bar at 40 and 100 hides it.
     */
    public static void updateProgress(SportMatchWebViewActivity sportMatchWebViewActivity, int newProgress) {
        sportMatchWebViewActivity.progressBar.setVisibility((100 == newProgress) ? View.GONE : View.VISIBLE);
        sportMatchWebViewActivity.progressBar.setProgress(newProgress);
    }

    public static ProgressBar getProgressBar(SportMatchWebViewActivity sportMatchWebViewActivity) {
        return sportMatchWebViewActivity.progressBar;
    }

    /**
     * Back steps through web history first and closes the activity only when there is none.
     */
    public final void onBackClicked(View v) {
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public static boolean tryOpenDeepLink(SportMatchWebViewActivity sportMatchWebViewActivity, Uri uri, PackageManager packageManager) {
        return sportMatchWebViewActivity.openDeepLink(uri, packageManager);
    }

    public static void applyBrowsableIntent(SportMatchWebViewActivity sportMatchWebViewActivity, Intent intent) {
        sportMatchWebViewActivity.setBrowsableFlags(intent);
    }

    private class PageClient extends WebViewClient {
        public final String tag = PageClient.class.getSimpleName();

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // The bar is hidden when a page finishes and shown again when the next page starts.
            getProgressBar(SportMatchWebViewActivity.this).setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            getProgressBar(SportMatchWebViewActivity.this).setVisibility(View.VISIBLE);
        }

        /**
         * Returns false for http and https so the WebView loads them. Any other scheme is first
         * tried as a deep link, which finishes on success. For "intent:" URIs the parsed intent is
         * made browsable-only; if nothing handles it, the market page for its package is opened
         * without finishing. Every non-web scheme returns true, even if nothing was started.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            final Uri uri = request.getUrl();
            String scheme = uri.getScheme();
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                PackageManager packageManager = getPackageManager();
                if(tryOpenDeepLink(SportMatchWebViewActivity.this, uri, packageManager)) {
                    return true;
                }
                if ("intent".equals(scheme)) {
                    try {
                        SafeIntent browseIntent = new SafeIntent(Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME));
                        applyBrowsableIntent(SportMatchWebViewActivity.this, browseIntent);
                        if (browseIntent.resolveActivity(packageManager) != null) {
                            startActivity(browseIntent);
                            finish();
                        } else {
                            // no handler installed: open the target package in the app market
                            browseIntent =
                                    new SafeIntent(new Intent(Intent.ACTION_VIEW).setData(Uri
                                            .parse("market://details?id=" + browseIntent.getPackage())));
                            if (browseIntent.resolveActivity(packageManager) != null) {
                                startActivity(browseIntent);
                            }
                        }
                    } catch (URISyntaxException e) {
                        // A malformed intent URI is only logged and still counts as handled.
                        Logger2.warn(tag, "loading uri URISyntaxException.", e);
                    }
                }
                return true;
            }
            return false;
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Passes each progress value to the shared bar.
            updateProgress(SportMatchWebViewActivity.this, newProgress);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }
    }
}
