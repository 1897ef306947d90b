/*
 * Hosts one web page whose http or https address arrives in the launching intent's "url" extra,
 * and paints the action bar, system bars and WebView background with one news background color.
 * onCreate builds a back-capable toolbar, configures the WebView, attaches client objects that are
 * given this activity, wires a retry icon and then loads the intent URL. The public fields
 * (currentUrl, loadFailed, progressBar and the error views) hold the page state. The static
 * helpers take the activity as an argument, so progress updates, the load-failure flag and link
 * handling can be reached from outside the instance. Links with other schemes are handed to
 * installed apps, with an app store fallback for intent URIs.
 */
package com.huawei.discover.feed.common.ui;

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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.BaseWebViewActivity;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.net.URISyntaxException;

import unnamed.Logger2;
import unnamed.LocalNewsWebChromeClient;
import unnamed.LocalNewsWebViewClient;

@Route(path = "/feed/main/webpage")
public class LocalNewsWebViewActivity extends BaseWebViewActivity {
    /**
     * Intent extra key read by loadUrlFromIntent; only values with an http or https scheme are
     * ever loaded.
     */
    private static final String URL_PARAM = "url";
    /**
     * Set only by loadUrlFromIntent for an accepted URL; the retry icon reloads it and does
     * nothing while it is still empty.
     */
    public String currentUrl;
    /**
     * Cleared by the retry icon before it reloads; read and written from outside through
     * isLoadFailed and setLoadFailed.
     */
    public boolean loadFailed;
    /**
     * These views are null until onCreate looks them up, and showWebView, showNetworkError and the
     * retry handler use them without null checks.
     */
    public ProgressBar progressBar = null;
    public View netUnavailableView = null;
    public TextView errorDescText = null;
    public View retryIcon = null;

    public int getLayoutId() {
        return R.layout.feed_common_webview_activity;
    }

    /**
     * Reverses showNetworkError: the page is shown again and the error panel is taken out of the
     * layout.
     */
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
        netUnavailableView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // getActionBar is null when the theme provides no platform action bar; the bar embedded in
        // the layout is then styled and shown instead of inflating a custom one.
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            View viewActionBar = findViewById(R.id.action_bar_layout);
            if (viewActionBar != null) {
                viewActionBar.setBackgroundColor(getColor(R.color.feed_color_background_news));
                viewActionBar.setVisibility(View.VISIBLE);
                ImageView ivBack = viewActionBar.findViewById(R.id.back_up);
                // Back walks the WebView history first and closes the activity only when there is
                // no earlier page.
                ivBack.setOnClickListener(v -> {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                });
                ImageView ivMore = viewActionBar.findViewById(R.id.id_more);
                ivMore.setVisibility(View.GONE);
                ImageView imageTitle = viewActionBar.findViewById(R.id.id_action_bar_titile);
                imageTitle.setVisibility(View.VISIBLE);
            }
        } else {
            // The custom view fills the whole action bar; the display calls below replace every
            // option with custom-view only and then set the home, title and up flags one by one,
            // so their order decides the final options.
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.FILL);
            View viewActionBar = LayoutInflater.from(LocalNewsWebViewActivity.this)
                    .inflate(R.layout.services_action_bar_layout, null);
            actionBar.setCustomView(viewActionBar, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            ImageView ivBack = viewActionBar.findViewById(R.id.back_up);
            ivBack.setOnClickListener(view -> {
                if (view.getId() == R.id.back_up) {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
            ImageView ivMore = viewActionBar.findViewById(R.id.id_more);
            ivMore.setVisibility(View.GONE);
            ImageView imageTitle = viewActionBar.findViewById(R.id.id_action_bar_titile);
            imageTitle.setVisibility(View.VISIBLE);
            actionBar.setTitle("");
        }
        NetworkUtils.setSystemBarColor(this, getColor(R.color.feed_color_background_news));
        NetworkUtils.setStatusBarTransparent(this, true);
        NetworkUtils.setStatusBarStyle(this, true);
        int navigationBarColor = getColor(R.color.feed_color_background_news);
        Window window = getWindow();
        // setNavigationBarColor only takes effect while the window draws system bar backgrounds,
        // so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(navigationBarColor);
        // The inherited webView field is assigned here; the back handlers above read it only when
        // clicked, so it is in place before any click can arrive.
        webView = (WebView) findViewById(R.id.content_webview);
        this.webView.setBackgroundColor(getColor(R.color.feed_color_background_news));
        this.configureWebView(webView);
        this.webView.setWebViewClient(new LocalNewsWebViewClient(this));
        this.webView.setWebChromeClient(new LocalNewsWebChromeClient(this));
        progressBar = findViewById(R.id.page_load_progressbar);
        netUnavailableView = findViewById(R.id.ll_net_unavailable);
        errorDescText = findViewById(R.id.tv_neterror_desc);
        retryIcon = findViewById(R.id.ib_neterror_icon);
        // Retry does nothing offline or when no URL was ever accepted; otherwise it shows a wait
        // message, clears loadFailed and reloads. It leaves the error panel visible.
        retryIcon.setOnClickListener(v -> {
            if (!NetworkUtils.isNetworkConnected()) {
                return;
            }
            if (TextUtils.isEmpty(currentUrl)) {
                return;
            }
            errorDescText.setText(getString(R.string.feed_loading_pls_wait));
            loadFailed = false;
            webView.loadUrl(currentUrl);
        });
        // Requests user portrait, then 100 ms later locks whatever rotation the screen has at that
        // moment, so it stops rotating while the page is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        webView.postDelayed(() -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED), 100);
        // Loading runs last, after the clients, progress bar and error views are in place.
        loadUrlFromIntent();
    }

    public void loadUrlFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        String url = safeIntent.getStringExtra(URL_PARAM);
        if (TextUtils.isEmpty(url) || !isWebUrl(url)) {
            return;
        }
        currentUrl = url;
        webView.loadUrl(currentUrl);
        // The bar is shown only here; onProgressChanged advances it while visible and hides it at
        // 100.
        progressBar.setVisibility(View.VISIBLE);
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * INVISIBLE keeps the page's layout space; the message says the network is weak when a
     * connection exists and not connected otherwise.
     */
    public void showNetworkError() {
        webView.setVisibility(View.INVISIBLE);
        if (NetworkUtils.isNetworkConnected()) {
            errorDescText.setText(getString(R.string.feed_network_weak_retry));
        } else {
            errorDescText.setText(getString(R.string.feed_network_not_connection));
        }
        netUnavailableView.setVisibility(View.VISIBLE);
    }

    /**
     * Static entry point that forwards to handleUrlLoading on the given activity.
     */
    public static boolean shouldOverrideUrlLoading(LocalNewsWebViewActivity activity, WebResourceRequest request) {
        return activity.handleUrlLoading(request);
    }

    /**
     * Returns false only for exact lower-case http and https, letting the WebView load them; every
     * other scheme returns true, so the WebView never navigates to it even when no app opens it.
     */
    public final boolean handleUrlLoading(WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // 让web处理
            return false;
        }
        PackageManager packageManager = getPackageManager();
        // 处理App Links
        Intent appLinksIntent = new Intent(Intent.ACTION_VIEW).setData(request.getUrl());
        // BROWSABLE limits resolution to activities that declare they may be opened from a link.
        appLinksIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (appLinksIntent.resolveActivity(packageManager) != null) {
            startActivity(appLinksIntent);
            return true;
        }

        if ("intent".equals(scheme)) {
            // 处理intent
            try {
                // Component and selector are cleared so the parsed intent reaches an app only by
                // its action, data and categories, not by a named class.
                Intent intent = Intent.parseUri(request.getUrl().toString(), Intent.URI_INTENT_SCHEME);
                intent.setComponent(null);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setSelector(null);
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent);
                    return true;
                }
                // 如果应用没有安装，到应用商店
                Intent marketIntent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id=" + intent.getPackage()));
                if (marketIntent.resolveActivity(packageManager) != null) {
                    startActivity(marketIntent);
                    return true;
                }
            } catch (URISyntaxException e) {
                Logger2.warn("LocalNewsWebViewActivity", "loading uri URISyntaxException.", e);
            }
        }
        return true;
    }

    public static boolean isLoadFailed(LocalNewsWebViewActivity activity) {
        return activity.loadFailed;
    }

    /**
     * Returns the stored value so a caller can assign and test in one expression.
     */
    public static boolean setLoadFailed(LocalNewsWebViewActivity activity, boolean loadFailed) {
        activity.loadFailed = loadFailed;
        return loadFailed;
    }

    @Override
    public void configureWebView(WebView webview) {
        super.configureWebView(webview);
        WebSettings webSettings = webview.getSettings();
        // 设置为true， WebView就有了数据库存储权限，WebView支持Web Storage
        webSettings.setDatabaseEnabled(true);
        // 启用或禁用 AppCache 以执行页面存储
        webSettings.setAppCacheEnabled(true);
        // 设置应用程序缓存路径
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
    }

    /**
     * At 100 the bar is hidden; below 100 it changes only while visible. Once a finished load
     * hides it, a later value such as 10 stays hidden until loadUrlFromIntent shows the bar again.
     */
    public static void onProgressChanged(LocalNewsWebViewActivity activity, WebView view, int progress) {
        if (progress == 100) {
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            if (activity.progressBar != null && activity.progressBar.getVisibility() == View.VISIBLE) {
                activity.progressBar.setProgress(progress);
            }
        }
    }
}
