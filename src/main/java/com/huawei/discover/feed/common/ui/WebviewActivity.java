/*
 * Shows a web page whose address, title and news identifiers arrive as intent extras, framed by an
 * action bar, a "more" popup, an offline error view and a share action. onCreate reads the extras,
 * builds the action bar and loads the page, then starts a WLAN monitor whose callbacks pass the
 * network state into the page as a JavaScript call. Static helpers take the activity as a
 * parameter and expose pageFinished, loadFailed, reloading, orientation reset and handleUrl to
 * code outside the instance. The paused and exitingFullScreen flags are shared between lifecycle
 * callbacks, key handling and page callbacks. As a result, a page that finishes loading while the
 * activity is paused gets its WebView paused again, and leaving video full screen briefly forces
 * portrait before it locks the orientation.
 */
package com.huawei.discover.feed.common.ui;

import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.common.receivers.ScrollToTopReceiver;
import com.huawei.discover.feed.news.service.bean.FeedbackParams;
import com.huawei.discover.feed.news.service.bean.NewsItemAction;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.Reporter;
import unnamed.ChannelNews;
import unnamed.CommonUtil;
import unnamed.WebViewChromeClient;
import unnamed.WebviewClientImpl;
import unnamed.Logger2;
import unnamed.NewsCloudService;
import unnamed.NewsUtil;
import unnamed.WebviewTimerTask;
import unnamed.ScreenUtils;
import unnamed.ShareManager;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.WlanMonitor;

/**
 * Implements OnClickListener for the error icon, error text and network settings button, and
 * WlanStateCallback so that WLAN state changes reach the loaded page.
 */
public class WebviewActivity extends WebViewBaseActivity implements View.OnClickListener, WlanMonitor.WlanStateCallback {
    private static final String TAG = "WebviewActivity";

    /**
     * Created on the thread that builds the activity, so the delayed orientation unlocks posted
     * here run on the main thread.
     */
    public final Handler handler = new Handler();

    /**
     * Read from the "isChinaRegion" extra, which defaults to false; the only effect here is making
     * the action bar title icon visible.
     */
    public boolean isChinaRegion;

    /**
     * Built lazily on the first tap of the more icon and reused afterwards.
     */
    public PopupWindow morePopup;

    /**
     * Set only when open type 104 or 105 inflates the toolbar menu; onConfigurationChanged closes
     * it.
     */
    public Menu menu;

    public ImageView goSearchIcon;

    public ImageView moreIcon;

    public ImageView actionBarTitleIcon;

    /**
     * webView onPause()
     */
    public boolean paused = false;

    /**
     * 准备退出全屏
     */
    public boolean exitingFullScreen = false;

    /**
     * Read from "open_type", defaulting to 0. Type 101 removes WebView margins, uses the more
     * popup, publishes share info and calls getPercent on pause. Types 104 and 105 inflate the
     * toolbar menu. Types 104 to 106 keep the action bar title.
     */
    public int openType;

    public String url;

    public String cpName;

    public String title;

    public String newId;

    public String imageUrl;

    public String cpId;

    public String newsDigest;

    /**
     * Only value 3 makes onWifiDisabling react.
     */
    public int newsType;

    /**
     * Holds -1 when the intent has no "news_item_pos" extra.
     */
    public int newsItemPos;

    /**
     * Set to true by onPageFinished; the static helpers read and write it.
     */
    public boolean pageFinished;

    public boolean loadFailed = false;

    /**
     * Shared by the back, search and more icons in both action bar variants. The popup's x offset
     * is the icon width minus the popup width, so with Gravity.START their right edges line up.
     * For example, a 48px icon and a 200px popup give -152. The popup drops 8dp below the icon.
     */
    public View.OnClickListener actionClickListener = v -> {
        if (v.getId() == R.id.back_up) {
            goBack();
        } else if (v.getId() == R.id.id_go_search) {
            CommonUtil.openSearch(WebviewActivity.this, null);
        } else if (v.getId() == R.id.id_more) {
            // createMoreMenu also measures the popup content, which the offset on the next line
            // needs; without it the measured width would be 0.
            if (null == morePopup) {
                createMoreMenu();
            }
            int xw = moreIcon.getMeasuredWidth() - morePopup.getContentView().getMeasuredWidth();
            int xd = ScreenUtils.dpToPx(NetworkUtils.getApplication(), 8.0F);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                morePopup.showAsDropDown(moreIcon, xw, xd, Gravity.START);
            } else {
                morePopup.showAsDropDown(moreIcon, xw, xd, Gravity.START);
            }
        }
    };

    /**
     * wlan Monitor
     */
    public WlanMonitor wlanMonitor;

    /**
     * 是否已经注册了网络状态变更监听的标志
     */
    public boolean receiverRegistered = false;

    /**
     * Set to the activity itself in onCreate and used for the package manager query in
     * startActivitySafely; it is null before onCreate runs.
     */
    public Context appContext;

    public static void reloadPage(WebviewActivity activity) {
        activity.loadPage();
    }

    /**
     * Returns the value it stored, so a caller can assign it and use it in one expression.
     */
    public static boolean setLoadFailed(WebviewActivity activity, boolean loadFailed) {
        activity.loadFailed = loadFailed;
        return loadFailed;
    }

    public static boolean isPageFinished(WebviewActivity activity) {
        return activity.pageFinished;
    }

    public static boolean isLoadFailed(WebviewActivity activity) {
        return activity.loadFailed;
    }

    /**
     * Clears any text selection when an image in the page is tapped.
     */
    public static void injectImageClickHandler(WebviewActivity activity) {
        // Skips the injection when there is no WebView or the activity is finishing or destroyed,
        // so no script is sent to a page that is being torn down.
        if (activity.webView2 != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // The handler is stored on each image element and reused. addEventListener ignores a
            // repeat of the same function, so injecting the script again does not stack listeners.
            activity.webView2.loadUrl("javascript: (function() {var images = document.getElementsByTagName(\"img\");for (var i = 0; i < images.length; i++){if (!images[i].hiBoardNewsDetailClickHandler) {images[i].hiBoardNewsDetailClickHandler = () => {window.getSelection ? window.getSelection().removeAllRanges() : document.selection.empty()}}images[i].addEventListener(\"click\", images[i].hiBoardNewsDetailClickHandler)}})()");
        } else {
            Logger2.info(TAG, "return in illegal state");
        }
    }

    /**
     * A true result means the URL was handled here and the WebView must not load it.
     */
    public static boolean overrideUrlLoading(WebviewActivity activity, Uri uri) {
        return activity.handleUrl(uri);
    }

    /**
     * Acts only while exitingFullScreen is set. It forces user portrait, then after 500ms locks
     * the current orientation and clears the flag, which is the same sequence onKeyDown uses.
     */
    public static void resetOrientation(WebviewActivity activity) {
        if (activity.exitingFullScreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
            activity.handler.postDelayed(() -> {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                activity.exitingFullScreen = false;
            }, 500L);
        }
    }

    public static boolean setPageFinished(WebviewActivity activity, boolean pageFinished) {
        activity.pageFinished = pageFinished;
        return pageFinished;
    }

    /**
     * If the activity is paused when loading ends, the WebView is paused again so a page finishing
     * in the background stays paused. The url and title fields are then overwritten with the
     * loaded page's values before the onPageReady hook runs.
     */
    public static void onPageFinished(WebviewActivity activity, WebView view, String url) {
        activity.pageFinished = true;
        if (activity.paused) {
            WebView webView = activity.webView2;
            if (webView != null) {
                webView.onPause();
                Logger2.info(TAG, "onPageFinished(): onPause");
            }
        }
        activity.url = url;
        activity.title = view.getTitle();
        activity.onPageReady();
    }

    /**
     * Empty hook for subclasses, called at the end of onPageFinished.
     */
    public void onPageReady() {
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onLoadProgress(int progress) {
    }

    /**
     * Needs parseIntentArguments to have run first, because openType, cpName, isChinaRegion and
     * url are read here; it ends by loading the page.
     */
    public void setupViews() {
        setNetworkButton.setOnClickListener(this);
        errorIcon.setOnClickListener(this);
        errorDescText.setOnClickListener(this);
        if (openType == 101) {
            removeWebViewMargins();
        }

        // Without a window action bar, the layout's own action_bar_layout view is used; otherwise
        // a custom view is installed. Either path assigns goSearchIcon and moreIcon, which are
        // used below.
        ActionBar actionbar = getActionBar();

        if (actionbar == null) {
            setupCustomActionBarLayout();
        } else {
            setupActionBar(actionbar);
            if (!TextUtils.isEmpty(cpName)) {
                Logger2.debug(TAG, StringUtils2.builderOf("database mCpName if : ").append(cpName).toString());
                actionbar.setTitle(cpName);
            } else {
                actionbar.setTitle(R.string.feed_news_detail);
                Logger2.debug(TAG, "database mCpName else : " + cpName);
            }
            // The title is kept only for open types 104, 105 and 106; every other type clears it.
            switch (openType) {
                case 104:
                case 105:
                case 106:
                    break;
                default:
                    actionbar.setTitle("");
                    break;
            }
        }

        goSearchIcon.setOnClickListener(actionClickListener);
        moreIcon.setOnClickListener(actionClickListener);
        loadPage();
    }

    /**
     * Steps back in WebView history when possible, otherwise finishes. For example, on the first
     * page canGoBack is false, so back closes the activity.
     */
    public final void goBack() {
        if (webView2 != null && webView2.canGoBack()) {
            webView2.goBack();
            onBackNavigated();
        } else {
            finish();
        }
    }

    public void onBackNavigated() {
    }

    /**
     * 分享新闻
     */
    public void shareNews() {
        // The dialog uses the shared shareInfo, which prepareShareInfo fills only for open type
        // 101, plus this news item's cpId and newId.
        ShareManager manager = ShareManager.InstanceHolder.instance;
        manager.showShareDialog(this, manager.shareInfo, cpId, newId);
    }

    public void setupCustomActionBarLayout() {
        View actionLayout = findViewById(R.id.action_bar_layout);
        if (actionLayout != null) {
            actionLayout.setVisibility(View.VISIBLE);
            goSearchIcon = (ImageView) actionLayout.findViewById(R.id.id_go_search);
            moreIcon = (ImageView) actionLayout.findViewById(R.id.id_more);
            ImageView actionBarBackIcon = (ImageView) actionLayout.findViewById(R.id.back_up);
            // Looks up the framework's "up" description string by name at runtime; getIdentifier
            // returns 0 when it is absent, so the description is set only when the resource
            // exists.
            int resid = Resources.getSystem().getIdentifier("action_bar_up_description", "string", "android");
            if (resid > 0) {
                actionBarBackIcon.setContentDescription(getString(resid));
            }
            actionBarTitleIcon = (ImageView) actionLayout.findViewById(R.id.id_action_bar_titile);
            actionBarBackIcon.setOnClickListener(actionClickListener);
            if (isChinaRegion) {
                actionBarTitleIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Without a network connection, only the error view is shown and nothing loads. With one, the
     * progress UI and WebView are shown, but an empty url loads nothing.
     */
    public final void loadPage() {
        if (webView2 == null) {
            Logger2.warnMessage(TAG, "no WebView Provider");
            return;
        }
        if (!NetworkUtils.isNetworkConnected()) {
            showNetworkError();
        } else {
            // 把加载进度条展示
            progressBarLinear.setVisibility(View.VISIBLE);
            // 去掉无网络界面
            hideNetworkError();
            // 显示webview
            webView2.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            setActionBarBackground(getResources().getDrawable(R.drawable.actionbar_divider_bg));

            if (!TextUtils.isEmpty(url)) {
                // Applied before every load: file access off, media playback allowed without a
                // user gesture, and geolocation off.
                webView2.getSettings().setAllowFileAccess(false);
                webView2.getSettings().setMediaPlaybackRequiresUserGesture(false);
                webView2.getSettings().setGeolocationEnabled(false);
                if (openType == 104) {
                    Logger2.info(TAG, "set the location for h5 instantAccess");
                }
                // The progress timer started here is cancelled in onStop.
                webView2.loadUrl(url);
                // 开始计时
                startProgressTimer();

                // Each call installs new client instances bound to this activity.
                webView2.setWebViewClient(new WebviewClientImpl(this));
                webView2.setWebChromeClient(new WebViewChromeClient(this));
            }
        }
    }

    /**
     * 组装成JS functioncall string
     *
     * @param state 网络状态
     * @return callback网络拼字符串
     */
    public final String buildNetworkScript(int state) {
        // For state 1 this builds "javascript:" followed by the page's network-change callback
        // called with {status:1}.
        String json = "{status:" + state + "}";
        StringBuilder builder = StringUtils2.newStringBuilder("javascript:", "window.huawei_networkchangeCallback", "(");
        if (json != null) {
            builder.append(json);
        }
        return builder.append(")").toString();
    }

    @Override
    public void onWifiEnabled() {
        Logger2.info(TAG, "onNetworkConnectedOrChanged wifi on");
        // WLAN on is reported to the page as status 1.
        String strFunction = buildNetworkScript(1);
        StringUtils2.logConcat("onStateEnabled strFunction:", strFunction, TAG);
        webView2.loadUrl(strFunction);
    }

    @Override
    public void onWifiDisabled() {
        Logger2.info(TAG, "onNetworkConnectedOrChanged wifi off");
        // WLAN off is reported to the page as status 6.
        String strFunction = buildNetworkScript(6);
        StringUtils2.logConcat("onStateDisabled strFunction:", strFunction, TAG);
        webView2.loadUrl(strFunction);
    }

    @Override
    public void onWifiEnabling() {
    }

    @Override
    public void onNetworkChanged() {
    }

    @Override
    public void onWifiUnknown() {
    }

    @Override
    public void onWifiDisabling() {
        // Only news type 3 reacts, and only while on a mobile network. The static NewsUtil.toast
        // acts as a once-only guard: while it is non-null, no further pause or toast happens.
        if (newsType != 3) {
            return;
        }
        boolean isMobileNetwork = NetworkUtils.isMobileNetwork();
        Toast toast = NewsUtil.toast;
        if (isMobileNetwork) {
            if (toast == null) {
                Logger2.info(TAG, "onStateChanged isMobileNetwork show toast and pause video");
                // Pauses the first video element in the page before the toast appears.
                webView2.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].pause(); })()");
                toast = new Toast(WebviewActivity.this);
                NewsUtil.toast = toast;
                View view = View.inflate(WebviewActivity.this, R.layout.short_video_net_error_retry, null);
                // The instanceof check guards the cast; without a TextView, the layout's own text
                // is shown.
                if (view.findViewById(R.id.toast_message) instanceof TextView) {
                    TextView toastText = view.findViewById(R.id.toast_message);
                    toastText.setText(R.string.feed_short_video_no_wifi_toast);
                }
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, this.getResources().getDimensionPixelSize(R.dimen.dp_64));
                toast.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.info(TAG, "handleActivityResult");
    }

    @Override
    public void onClick(View view) {
        // Tapping the error icon or its text shows the wait message and schedules WebviewTimerTask
        // 800ms later on a Timer thread. The settings button opens system settings instead.
        if ((errorIcon != null && errorIcon.getId() == view.getId()) || R.id.tv_neterror_desc == view.getId()) {
            errorDescText.setText(getResources().getString(R.string.feed_loading_pls_wait));
            new Timer().schedule(new WebviewTimerTask(this), 800L);
        } else if (setNetworkButton != null && setNetworkButton.getId() == view.getId()) {
            CommonUtil.openSettings(WebviewActivity.this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringUtils2.logAppended(StringUtils2.builderOf("onConfigurationChanged direct=").append(newConfig.orientation)
                .append(" mLastOrientation : ").append(lastOrientation).append(" mCurOrientation : "),
                timerTicks, TAG);
        if (openType == 101) {
            removeWebViewMargins();
        }
        if (menu != null) {
            menu.close();
        }

        // When timerTicks is 180, the rest is skipped, leaving the no-network button layout and
        // the full-screen scripts untouched.
        if (timerTicks == 180) {
            return;
        }
        // Looked up lazily, then laid out again for the new configuration using
        // button_bottom_margin.
        if (setNetworkButton == null) {
            setNetworkButton = findViewById(R.id.btn_set_network);
        }
        Context context = setNetworkButton.getContext();
        Resources res = context.getResources();
        NewsUtil.setNoNetBtnLayout(setNetworkButton, context, res.getDimensionPixelSize(R.dimen.button_bottom_margin));
        // Skipped while the back key is leaving full screen, so the 500ms portrait window does not
        // send the video back into full screen. Orientation value 2 enters full screen; any other
        // value exits.
        if (!exitingFullScreen) {
            int direct = ScreenUtils.getOrientation();
            Logger2.info(TAG, StringUtils2.builderOf("onConfigurationChanged direct=").append(newConfig.orientation).append(" direct : ").append(direct).toString());
            if (direct == 2) {
                Logger2.info(TAG, "prepareStartFullScreen");
                webView2.loadUrl("javascript: var v=document.getElementsByTagName('video')[0]; v.webkitEnterFullscreen(); ");
            } else {
                Logger2.info(TAG, "prepareExitFullScreen");
                webView2.loadUrl("javascript: var v=document.getElementsByTagName('video')[0]; v.webkitExitFullscreen()(); ");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is set before any base-class setup runs.
        appContext = this;
        Window window = getWindow();
        // The status bar color is read before super.onCreate and reapplied afterwards, so changes
        // made by the base onCreate are undone. The navigation bar gets the same color.
        final int color = window.getStatusBarColor();
        super.onCreate(savedInstanceState);
        window.setStatusBarColor(color);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setNavigationBarColor(color);// 设置导航栏颜色

        NetworkUtils.setStatusBarStyle(this, true);
        NetworkUtils.setNavigationBarStyle(this, true);

        // The order matters: the extras feed setupViews, and the monitor is created last.
        parseIntentArguments();
        setupViews();
        wlanMonitor = new WlanMonitor(this);
        wlanMonitor.setListener(this);
        // Marks that onDestroy must try to unregister the monitor's receiver.
        receiverRegistered = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // While the error view is showing, the more icon is hidden and no menu is inflated.
        if (showingError) {
            if (moreIcon != null) {
                moreIcon.setVisibility(View.GONE);
            }
            return super.onCreateOptionsMenu(menu);
        }
        // Type 101 uses the more popup instead of a menu; types 104 and 105 inflate the toolbar
        // menu and keep it in the menu field.
        if (openType == 101) {
            moreIcon.setVisibility(View.VISIBLE);
        } else if (openType == 104) {
            getMenuInflater().inflate(R.menu.newsdetail_toolbar, menu);
            this.menu = menu;
        } else if (openType == 105) {
            getMenuInflater().inflate(R.menu.newsdetail_toolbar, menu);
            this.menu = menu;
        } else {
            Logger2.warnMessage(TAG, "type is others");
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The share info published by prepareShareInfo for type 101 is cleared, so a later share
        // dialog cannot pick up this page's content.
        if (openType == 101) {
            // 最后一次使用清除
            ShareManager.InstanceHolder.instance.shareInfo = null;
        }
        // 对象退出前，注销网络注册的监听
        if (receiverRegistered) {
            try {
                // Cleared before unregistering, so a failed attempt is not retried.
                receiverRegistered = false;
                if (wlanMonitor != null) {
                    WlanMonitor monitor = wlanMonitor;
                    WlanMonitor.WlanBroadcastReceiver receiver = monitor.mWlanBroadcastReceiver;
                    if (receiver != null) {
                        monitor.mContext.unregisterReceiver(receiver);
                        Logger2.info("WlanListener", "WlanBroadcastReceiver unregister");
                    }
                }
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException is logged only when its message says the receiver
                // was not registered; any other one is swallowed silently.
                if (e.getMessage() != null && e.getMessage().contains("Receiver not registered")) {
                    Logger2.warnMessage(TAG, "Receiver not registered");
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        StringUtils2.logWithIndex("onKeyDown keyCode == ", keyCode, TAG);
        // While a custom (full-screen video) view is shown, back hides it, forces portrait for
        // 500ms before locking, tells the page to exit full screen and consumes the key. Otherwise
        // the key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 当按返回键的时候，标记退出全屏为true
            exitingFullScreen = true;
            Logger2.info(TAG, "onKeyDown KEYCODE_BACK enter");
            if (customView != null) {
                Logger2.info(TAG, "onKeyDown mCustomView != null enter");
                hideVideoCustomView();
                if (exitingFullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                    handler.postDelayed(() -> {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                        exitingFullScreen = false;
                    }, 500);
                }
                Logger2.info(TAG, "prepareExitFullScreen");
                webView2.loadUrl("javascript: var v=document.getElementsByTagName('video')[0]; v.webkitExitFullscreen()(); ");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        StringUtils2.logWithIndex("onKeyUp keyCode == ", keyCode, TAG);
        if (webView2 == null) {
            // Looks up webview_policy when the field is null, before canGoBack is called.
            webView2 = (WebView) findViewById(R.id.webview_policy);
        }
        // While the WebView has history, the back key-up is consumed and the full-screen exit flag
        // is cleared.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView2.canGoBack()) {
            // 收到退出全屏标记为false信息
            exitingFullScreen = false;
            Logger2.info(TAG, "onKeyUp KEYCODE_BACK enter");
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Logger2.debug(TAG, "onOptionsItemSelected");
        // Home goes back and the share item shares; super is always called afterwards.
        if (item.getItemId() == android.R.id.home) {
            goBack();
        } else if (item.getItemId() == R.id.menu_share) {
            shareNews();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.info(TAG, "onPause()");
        if (webView2 != null) {
            // The paused flag is read by onPageFinished. For type 101, the page's getPercent
            // function is also called.
            paused = true;
            if (openType == 101) {
                webView2.loadUrl("javascript:getPercent()");
            }
        }
        // Removes this screen's scroll-to-top callback and unregisters the shared receiver.
        // Nulling it lets onResume register a new one, pairing the two callbacks.
        Reporter.ReportSink.instance.setOnScrollToTopCallBack(TAG, null);
        Reporter receiverManager = Reporter.ReportSink.instance;
        if (receiverManager.scrollToTopReceiver != null) {
            Logger2.info("BroadcastReceiverManager", "unRegistClickStatusBarToTopReceiver");
            receiverManager.scrollToTopReceiver.clearListeners();
            receiverManager.context.unregisterReceiver(receiverManager.scrollToTopReceiver);
            receiverManager.scrollToTopReceiver = null;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.info(TAG, "onRequestPermissionsResult");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info(TAG, "onResume()");
        if (webView2 != null) {
            paused = false;
            if (openType == 101) {
                System.currentTimeMillis();
            }
        }
        Reporter receiverManager = Reporter.ReportSink.instance;
        // Registers the shared status-bar-click receiver only if none exists, and only senders
        // holding the named permission can deliver to it.
        if (receiverManager.scrollToTopReceiver == null) {
            Logger2.info("BroadcastReceiverManager", "registClickStatusBarToTopReceiver");
            receiverManager.scrollToTopReceiver = new ScrollToTopReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.huawei.intent.action.CLICK_STATUSBAR");
            receiverManager.context.registerReceiver(receiverManager.scrollToTopReceiver, filter,
                    "huawei.permission.CLICK_STATUSBAR_BROADCAST", null);
        }
        // The callback animates scrollY to 0 over 500ms; for example, a page scrolled to 1200
        // glides back to the top.
        Reporter.ReportSink.instance.setOnScrollToTopCallBack(TAG, () -> {
            WebView webView = webView2;
            if (webView != null) {
                Logger2.info("CommonUtil", " smoothScrollToTop() ");
                ObjectAnimator.ofInt(webView, "scrollY", webView.getScrollY(), 0).setDuration(500L).start();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.info(TAG, "onStop()");
        // Stops the progress timer that loadPage started.
        cancelProgressTimer();
    }

    public void prepareShareInfo() {
        // Only open type 101 publishes share content to the shared singleton; other types leave
        // shareInfo as it was.
        if (openType == 101) {
            ShareManager.ShareContent shareContent = new ShareManager.ShareContent();
            shareContent.url = url;
            shareContent.content = newsDigest;
            shareContent.title = title;
            shareContent.icon = imageUrl;
            ShareManager.InstanceHolder.instance.shareInfo = shareContent;
        }
    }

    public void parseIntentArguments() {
        if (getIntent() == null) {
            return;
        }

        SafeIntent intent = new SafeIntent(getIntent());
        // If an extra is missing, open type and news type fall back to 0, the item position to -1
        // and the region flag to false.
        openType = intent.getIntExtra("open_type", 0);
        url = intent.getStringExtra("url");
        cpName = intent.getStringExtra("cp_name");
        title = intent.getStringExtra("title");
        newId = intent.getStringExtra("new_id");
        imageUrl = intent.getStringExtra("imageUrl");
        cpId = intent.getStringExtra("cp_id");
        newsDigest = intent.getStringExtra("news_digest");
        newsType = intent.getIntExtra("news_type", 0);
        newsItemPos = intent.getIntExtra("news_item_pos", -1);

        isChinaRegion = intent.getBooleanExtra("isChinaRegion", false);
        // Must run after the fields above are filled, because it copies url, newsDigest, title and
        // imageUrl.
        prepareShareInfo();
        Logger2.info(TAG, "getArgument mType: " + openType + ", mUrl: " + url);
    }

    public void createMoreMenu() {
        Context context = NetworkUtils.getApplication();
        // The menu layout is inflated with the application context rather than the activity.
        View moreView = LayoutInflater.from(context).inflate(R.layout.card2_more_menu, null);
        TextView shareItem = (TextView) moreView.findViewById(R.id.item_share);
        TextView collectItem = (TextView) moreView.findViewById(R.id.item_like);
        TextView disLikeItem = (TextView) moreView.findViewById(R.id.item_unlike);

        shareItem.setOnClickListener(v -> {
            morePopup.dismiss();
            shareNews();
        });

        collectItem.setOnClickListener(v -> morePopup.dismiss());

        // Dislike removes this item by cp id and news id from the channel news list, sends
        // feedback with action code "4" and the localized label, shows a toast and closes the
        // popup. The feedback result is only logged.
        disLikeItem.setOnClickListener(v -> {
            // 1. 删除本新闻，不再显示
            List<NewsModel> newsList = new ArrayList<NewsModel>(16);
            NewsModel news = new NewsModel();
            news.setCpId(cpId);
            news.setNewsId(newId);
            newsList.add(news);
            ChannelNews.SingletonHolder.INSTANCE.deleteItem(newsList);

            // 2. 上报不喜欢的原因 "不喜欢该视频"
            FeedbackParams params = new FeedbackParams();
            params.addAction(new NewsItemAction(newId, cpId, "4",
                    NetworkUtils.getApplication().getResources().getString(R.string.feed_short_video_unlike_menu)));

            NewsCloudService.actionFeedback(3, params, result -> StringUtils2.logWithBoolean("actionFeedback onResult = ", result, TAG));

            ToastUtils.showToast(R.string.feed_toast_dislikenews, Toast.LENGTH_SHORT);
            morePopup.dismiss();
        });

        morePopup = new PopupWindow(moreView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // measure when view is invisible
        morePopup.getContentView().measure(measureSize(morePopup.getWidth()), measureSize(morePopup.getHeight()));
        morePopup.setFocusable(true);
        morePopup.setOutsideTouchable(false);
    }

    /**
     * Returning true means the URL is handled here; false lets the WebView load it. intent: and
     * android-app: URLs become intents and are launched, and a parse or launch error returns
     * false. http and https return false. Any other scheme is sent as ACTION_VIEW and returns true
     * even when nothing handles it.
     */
    public final boolean handleUrl(Uri uri) {
        String scheme = uri.getScheme();
        if ("intent".equals(scheme) || "android-app".equals(scheme)) {
            Intent intent;
            try {
                if ("android-app".equals(scheme)) {
                    Logger2.info(TAG, "loadUrlByWebView---startActivity，android-app://");
                    intent = new SafeIntent(Intent.parseUri(uri.toString(), Intent.URI_ANDROID_APP_SCHEME));
                } else {
                    Logger2.info(TAG, "loadUrlByWebView---startActivity，Intent");
                    intent = new SafeIntent(Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME));
                }
                startActivitySafely(intent);
                return true;
            } catch (URISyntaxException | ActivityNotFoundException | SecurityException ex) {
                Logger2.error("Browser", "overrideUrlLoading Exception: Bad URI = " + uri.toString());
                return false;
            }
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            Logger2.info(TAG, "loadUrlByWebView---startActivity，http/https");
            return false;
        } else {
            try {
                SafeIntent intent = new SafeIntent(new Intent(Intent.ACTION_VIEW, uri));
                Logger2.info(TAG, "loadUrlByWebView---startActivity");
                startActivitySafely(intent);
            } catch (ActivityNotFoundException e) {
                Logger2.error(TAG, "shouldOverrideUrlLoading ActivityNotFoundException");
            }
            return true;
        }
    }

    /**
     * WRAP_CONTENT maps to UNSPECIFIED so the content measures freely; any other value becomes an
     * EXACTLY spec, so 300 gives EXACTLY 300.
     */
    public int measureSize(int measureSpec) {
        int mode = measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED :
                View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /**
     * Open the activity safely
     *
     * @param intent activity start intent
     */
    public final void startActivitySafely(Intent intent) {
        boolean startOK = false;

        // The explicit component and selector are cleared and BROWSABLE is added, so only
        // activities that declare themselves browsable can match.
        intent.setComponent(null);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setSelector(null);
        PackageManager pm = appContext.getPackageManager();
        // The intent is started only when at least one default activity resolves; otherwise the
        // call does nothing. Exceptions from startActivity reach the caller.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            startOK = true;
        }
        if (startOK) {
            startActivity(intent);
        }
    }

    public void setupActionBar(ActionBar actionBar) {
        // 自定义标题
        int flag = ActionBar.LayoutParams.FILL_PARENT;
        int gravity = Gravity.FILL;
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(flag, flag, gravity);

        LayoutInflater inflater = LayoutInflater.from(this);
        View actionBarView = inflater.inflate(R.layout.action_bar_layout, null);
        actionBar.setCustomView(actionBarView, params);
        actionBar.setDisplayShowCustomEnabled(true);
        // DISPLAY_SHOW_CUSTOM replaces every other display option, leaving home and title off.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false); // don't show title
        goSearchIcon = (ImageView) actionBar.getCustomView().findViewById(R.id.id_go_search);
        moreIcon = (ImageView) actionBar.getCustomView().findViewById(R.id.id_more);
        ImageView actionBarBackIcon = (ImageView) actionBar.getCustomView().findViewById(R.id.back_up);
        int resid = Resources.getSystem().getIdentifier("action_bar_up_description", "string", "android");
        if (resid > 0) {
            actionBarBackIcon.setContentDescription(getString(resid));
        }
        actionBarTitleIcon = (ImageView) actionBar.getCustomView().findViewById(R.id.id_action_bar_titile);
        actionBarBackIcon.setOnClickListener(actionClickListener);
        if (isChinaRegion) {
            actionBarTitleIcon.setVisibility(View.VISIBLE);
        }
    }
}
