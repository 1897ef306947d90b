/*
 * Shows local news in a WebView whose settings, clients and error layout are set up in
 * onCreateView. When offline, the error layout is shown instead of loading the page URL. The error
 * icon and a regained connection both reload the URL, start the repeating reload timer and post a
 * delayed load task on reloadHandler. reloadHandler is registered under RELOAD_MESSAGE and either
 * reloads the page or shows the error. stopSlowLoading abandons a page that has not fully loaded
 * and cancels the timer. Links the page opens are routed by handleUrlLoading, and the lifecycle
 * callbacks pause, resume and finally destroy the WebView.
 */
package com.huawei.discover.feed.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.feed.R;
import com.huawei.discover.feed.common.receivers.NetStateChangeReceiver;
import com.huawei.discover.feed.common.ui.LocalNewsWebViewActivity;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.Timer;

import unnamed.CommonUtil;
import unnamed.FileUtils;
import unnamed.Logger2;
import unnamed.LoadUrlTask;
import unnamed.LocalDiscoverWebChromeClient;
import unnamed.LocalDiscoverWebViewClient;
import unnamed.LocalNewsLoadTask;
import unnamed.HandlerRegistry;
import unnamed.ReloadTask;
import unnamed.Reporter;
import unnamed.StringUtils2;

@Route(path = "/feed/main/localnews")
public class LocalDiscoverFragment extends Fragment implements NetStateChangeReceiver.NetStateListener {
    private static final String TAG = "LocalDiscoverFragment";

    /**
     * This is the message code reloadHandler is registered under; handleMessage ignores every
     * other code.
     */
    private static final int RELOAD_MESSAGE = 2101;

    public View rootView;

    public WebView webView;

    public SmartRefreshLayout refreshLayout;

    /**
     * The view fields stay null until onCreateView finds them in the layout.
     */
    public View unavailableLayout = null;

    public View setNetworkButton = null;

    public TextView netErrorDesc = null;

    public View netErrorIcon = null;

    /**
     * Created up front, then cancelled and set to null by cancelTimer; startReloadTimer creates a
     * new one when needed.
     */
    public Timer timer = new Timer();

    public final ReloadHandler reloadHandler = new ReloadHandler(this);

    /**
     * Holds the fragment weakly. Once the fragment is collected, the next message clears every
     * pending callback and message on this handler.
     */
    private static final class ReloadHandler extends Handler {

        public final WeakReference<LocalDiscoverFragment> fragmentRef;

        public ReloadHandler(LocalDiscoverFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LocalDiscoverFragment fragment = fragmentRef == null ? null : fragmentRef.get();

            if (fragment == null) {
                msg.getTarget().removeCallbacksAndMessages(null);
                return;
            }
            // With a network, a WebView and a context, the page reloads and is shown. With a
            // WebView and context but no network, the error layout is shown. Without a WebView or
            // context, nothing happens.
            if (msg.what == RELOAD_MESSAGE) {
                if (NetworkUtils.isNetworkConnected() && getWebView(fragment) != null
                        && fragment.getContext() != null) {
                    getWebView(fragment).reload();
                    showWebView(fragment);
                } else if (getWebView(fragment) != null && fragment.getContext() != null) {
                    fragment.showNetError();
                }
            }
        }
    }

    /**
     * A cancelled Timer cannot schedule tasks again, so it is set to null to make startReloadTimer
     * build a new one. purge drops the cancelled tasks.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Static accessors let the nested handler and the lambdas reach instance state.
     */
    public static WebView getWebView(LocalDiscoverFragment fragment) {

        return fragment.webView;
    }

    public static void scheduleReload(LocalDiscoverFragment fragment) {

        fragment.startReloadTimer();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Pausing the WebView and cancelling the timer stops reload ticks while the fragment is not
     * visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            webView.onPause();
            cancelTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache, form data and history, and removes the view from its parent before
        // destroying it. The clients are detached so they no longer reference this fragment.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearHistory();
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }

        // The handler is registered in onCreateView but unregistered here in onDestroy, not in
        // onDestroyView.
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.unregisterHandler(RELOAD_MESSAGE, reloadHandler);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Mirrors the registration in onCreateView, clearing the callback before unregistering the
        // receiver.
        Reporter.ReportSink.instance.setNetStateChangeCallback(null);
        Reporter.ReportSink.instance.unregisterNetStateReceiver();
    }

    /**
     * The text depends on the current connection: if connected, the network is described as weak;
     * if not, as missing.
     */
    public void showNetError() {
        webView.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkConnected()) {
            netErrorDesc.setText(getString(R.string.feed_network_weak_retry));
        } else {
            netErrorDesc.setText(getString(R.string.feed_network_not_connection));
        }

        unavailableLayout.setVisibility(View.VISIBLE);
    }

    public static void showWebView(LocalDiscoverFragment fragment) {
        fragment.webView.setVisibility(View.VISIBLE);
        if (fragment.unavailableLayout != null) {
            fragment.unavailableLayout.setVisibility(View.GONE);
        }
    }

    /*
     *   页面未加载完成时停止加载，并显示网络错误页面
     */
    public static void stopSlowLoading(LocalDiscoverFragment fragment) {

        // A progress of 100 means fully loaded. For example, a page at 60 is stopped and the error
        // is shown, while a finished page is left alone and the timer keeps running.
        if (fragment.webView != null && fragment.webView.getProgress() < 100) {
            fragment.webView.stopLoading();
            fragment.showNetError();
            fragment.cancelTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    /**
     * Always reports the URL as handled, so the WebView never loads it itself. The result of
     * handleUrlLoading is not used.
     */
    public static boolean shouldOverrideUrl(LocalDiscoverFragment fragment,
            WebResourceRequest webResourceRequest) {
        fragment.handleUrlLoading(webResourceRequest);
        return true;
    }

    public static LocalDiscoverFragment newInstance() {
        Bundle args = new Bundle();
        LocalDiscoverFragment fragment = new LocalDiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The instance is retained, so a WebView from an earlier view can still be held in the
        // field below.
        setRetainInstance(true);
        rootView = inflater.inflate(R.layout.feed_fragment_discover_local_news, container, false);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_view);
        // Pull-to-refresh reloads the page URL, and the indicator closes after 200 ms whether or
        // not loading has finished.
        refreshLayout.setOnRefreshListener(layout -> {
            webView.loadUrl(rootView.getContext().getString(R.string.feed_local_news_url));
            refreshLayout.finishRefresh(200);
        });
        // An old WebView kept by the retained instance is detached, stopped and destroyed before
        // the one in the new layout replaces it.
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
        webView = rootView.findViewById(R.id.local_news_webview);
        // 去除右侧滚动条
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setLoadWithOverviewMode(true);
        // File URLs and content providers are kept from the page, while JavaScript, DOM storage,
        // databases and the app cache are enabled further down.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache is stored under the application's cache directory.
        webSettings.setAppCachePath(
                NetworkUtils.getApplication().getCacheDir().getAbsolutePath());
        webSettings.setDomStorageEnabled(true);

        //如果不设置WebViewClient，请求会跳转系统浏览器
        webView.setWebViewClient(new LocalDiscoverWebViewClient(this));
        // Both clients get this fragment, which is how page events reach its methods.
        webView.setWebChromeClient(new LocalDiscoverWebChromeClient(this));

        unavailableLayout = rootView.findViewById(R.id.ll_net_unavailable);
        setNetworkButton = rootView.findViewById(R.id.btn_set_network);
        netErrorDesc = rootView.findViewById(R.id.tv_neterror_desc);
        netErrorIcon = rootView.findViewById(R.id.ib_neterror_icon);

        setNetworkButton.setOnClickListener(btnView -> {
            Logger2.info(TAG, "-> jumpToSettings");
            CommonUtil.openSettings(getActivity());
        });

        // Shows the waiting text, loads the page and starts the reload timer. It also posts a load
        // task on reloadHandler to run 1500 ms later.
        netErrorIcon.setOnClickListener(buttonView -> {
                    netErrorDesc.setText(getString(R.string.feed_loading_pls_wait));
                    getWebView(this).loadUrl(
                            getWebView(this).getContext()
                                    .getString(R.string.feed_local_news_url));

                    scheduleReload(LocalDiscoverFragment.this);
                reloadHandler.postDelayed(new LocalNewsLoadTask(this), 1500);
        });

        // On the first view, the page loads only with a connection; otherwise the error layout
        // shows until a reconnect or a tap on the icon.
        if (NetworkUtils.isNetworkConnected()) {
            webView.loadUrl(rootView.getContext().getString(R.string.feed_local_news_url));
        } else {
            showNetError();
        }

        Reporter.ReportSink.instance.registerNetStateReceiver();
        Reporter.ReportSink.instance.setNetStateChangeCallback(this);
        // reloadHandler becomes reachable under RELOAD_MESSAGE; onDestroy removes it.
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.registerHandler(RELOAD_MESSAGE, reloadHandler);
        return rootView;
    }

    @Override
    public void onNetStateChanged(boolean isNetConnect) {
        // Losing the connection is ignored here; only reconnects act.
        if (!isNetConnect) {
            return;
        }
        // A hidden WebView means the error layout is up, so the same retry as the error icon runs.
        if (webView != null && webView.getVisibility() == View.GONE) {

            webView.loadUrl(webView.getContext().getString(R.string.feed_local_news_url));

            scheduleReload(this);
            reloadHandler.postDelayed(new LoadUrlTask(this), 1500);
        }

        // Passes a true flag with these preference keys to NetworkUtils whenever the connection
        // returns and a context exists.
        if (getContext() != null) {
            NetworkUtils.putBoolean(getContext().getApplicationContext(),
                    "sp_discover_base", "local_news_need_refresh_save_key",
                    true);
        }
    }

    /**
     * Adds a fresh ReloadTask at a fixed delay: first after 5000 ms, then every 1000 ms until
     * cancelTimer runs. Each call adds another task to the same timer.
     */
    public final void startReloadTimer() {
        ReloadTask reloadTask = new ReloadTask(this);
        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(reloadTask, 5000, 1000);
    }

    /*
     *  如果是http协议，跳内部页面
     */
    public final boolean handleUrlLoading(WebResourceRequest webResourceRequest) {
        String scheme = webResourceRequest.getUrl().getScheme();
        // http and https links open in LocalNewsWebViewActivity with the full URL in the "url"
        // extra, not in this WebView.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Logger2.info(TAG,
                    StringUtils2.builderOf("handleUrlLoadingEvent http/https, go to detail page. url:")
                            .append(webResourceRequest.getUrl().toString()).toString());
            Intent intent = new Intent(getContext(), LocalNewsWebViewActivity.class);
            intent.putExtra("url", webResourceRequest.getUrl().toString());
            FileUtils.startActivity(getContext(), intent);
            return true;
        } else {
            // The PackageManager is taken only from a live activity. If it stays null, no external
            // app or store is launched.
            Activity activity = getActivity();
            PackageManager packageManager = null;
            if (activity != null && !activity.isFinishing()) {
                packageManager = activity.getPackageManager();
            }
            Intent snifferIntent = new Intent(Intent.ACTION_VIEW).setData(
                    webResourceRequest.getUrl());
            snifferIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            // 非http、https且无应用可响应，直接返回不处理。
            if (packageManager != null && snifferIntent.resolveActivity(packageManager)
                    != null) {
                startActivity(snifferIntent);
                return true;
            }

            // An intent: URL is parsed, then its component and selector are cleared and the
            // browsable category is added, so only browsable activities can match. If none
            // resolves, the store details page for the intent's package is tried.
            if (packageManager != null && "intent".equals(scheme)) {
                try {
                    Intent intent = Intent.parseUri(webResourceRequest.getUrl().toString(),
                            Intent.URI_INTENT_SCHEME);
                    intent.setComponent(null);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setSelector(null);
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent);
                        return true;
                    }
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(
                            Uri.parse("market://details?id=" + intent.getPackage()));
                    if (marketIntent.resolveActivity(packageManager) != null) {
                        startActivity(marketIntent);
                        return true;
                    }
                } catch (URISyntaxException exception) {
                    Logger2.warn(TAG,
                            "loading uri URISyntaxException.",
                            exception);
                }
            }
            // The URL counts as handled even when nothing was launched or parsing failed, so the
            // WebView never loads it.
            return true;
        }

    }
}
