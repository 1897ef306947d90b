/*
 * Hosts a BaseWebView inside a fragment and supplies what a WebChromeClient needs from its host.
 * It passes the fragment lifecycle on to the web view: pausing and resuming it, and tearing it
 * down fully on destroy. showVideoCustomView enters full-screen video by setting full-screen
 * window flags, wrapping the page's view in a black container that swallows touches, and adding
 * that container on top of the window's decor view. hideVideoCustomView undoes both steps and
 * notifies the stored callback. The customView, customViewContainer and customViewCallback fields
 * carry that state between the two calls, so a second show before a hide is refused. Subclasses
 * must assign webView before calling configureWebView or the client setters, which do nothing
 * while it is null.
 */
package com.huawei.discover.feed.news.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.webview.BaseWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import unnamed.Logger2;
import unnamed.NewsUtil;
import unnamed.ScreenUtils;

/**
 * 新闻Fragment父类
 */
public abstract class BaseNewsFragment extends Fragment {

    private static final String TAG = "BaseNewsFragment";

    /**
     * Set by subclasses from their inflated layout; the setters and lifecycle hooks skip web view
     * work while it is null, and onDestroy sets it back to null after destroying it.
     */
    public BaseWebView webView;

    /**
     * Shared MATCH_PARENT params, used both for the container inside the decor view and for the
     * video view inside the container.
     */
    public static final FrameLayout.LayoutParams fullScreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Position of the item this fragment shows; subclasses set and read it.
     */
    public int index;

    // 自定义全屏父容器
    public FrameLayout customViewContainer;

    // 自定义全屏视图
    public View customView;

    // 自定义全屏视图回调
    public WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Only read and cleared in this class, in resetOrientationDelayed; nothing here sets it to
     * true.
     */
    public boolean landscapeRequested = false;

    /**
     * 展示自定义全屏视图
     *
     * @param view     自定义全屏视图
     * @param callback 回调
     */
    public void showVideoCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Logger2.info(TAG, "showVideoCustomView");
        // 是否已有自定义全屏视图，有的话立即通知回调视图隐藏
        if (customView != null) {
            // A custom view is already on screen, so the new one is refused at once: its callback
            // is told it is hidden, and the existing view and callback stay stored.
            callback.onCustomViewHidden();
            return;
        }

        // 设置全屏
        setFullScreen(true);

        // A new container is built on each show and dropped in hideVideoCustomView; touches the
        // video view does not handle end here instead of reaching views beneath it.
        customViewContainer = new TouchBlockingLayout(getContext());
        customViewContainer.setLayoutParams(fullScreenLayoutParams);

        // 遮挡刘海区域
        applyNotchPadding();

        customViewContainer.addView(view, fullScreenLayoutParams);
        // The container is attached only when the decor view is a FrameLayout, but the fields
        // below are set either way, so hideVideoCustomView still runs its restore steps.
        if (getActivity().getWindow().getDecorView() instanceof FrameLayout) {
            // 添加到顶部
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(customViewContainer, fullScreenLayoutParams);
        }
        // A non-null customView marks full screen as active; hideVideoCustomView returns early
        // while it is null.
        customView = view;
        customViewCallback = callback;
    }

    /**
     * 处理与授予或者拒绝定位权限
     *
     * @param origin   请求
     * @param callback 回调
     */
    public void showGeolocationPrompt(String origin, GeolocationPermissions.Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        Logger2.info(TAG, "onGeolocationPermissionsShowPrompt origin = " + origin);
        // Allowing passes retain=true so the grant is remembered for this origin; denying passes
        // false for both, so the denial is not kept.
        DialogInterface.OnClickListener positiveButton = (dialog, which) -> {
            callback.invoke(origin, true, true);
        };
        DialogInterface.OnClickListener negativeButton = (dialog, which) -> {
            callback.invoke(origin, false, false);
        };
        builder.setPositiveButton(R.string.feed_location_allowable, positiveButton).setNegativeButton(R.string.feed_location_disallowable, negativeButton);
        AlertDialog alertDialog = builder.create();
        // The greeting resource is a format template whose placeholder is filled with the origin;
        // Locale.ROOT keeps the formatting independent of the device locale.
        String message = String.format(Locale.ROOT, getResources().getString(R.string.feed_location_greet), origin);
        String title = getResources().getString(R.string.feed_location_title);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.show();
        // The window is read after show(); if it is null, only an error is logged and the dialog
        // stays as it is.
        Window window = alertDialog.getWindow();
        Logger2.info(TAG, "Start shieldFloatingWindow()");
        Logger2.info("SettingsUtil", "shieldFloatingWindow");
        if (window == null) {
            Logger2.error("SettingsUtil", "shieldFloatingWindow window is null");
        } else {
            try {
                // 通过反射给窗口添加私有标志，屏蔽悬浮窗
                Class<?> windowClass = Class.forName("android.view.Window");
                Logger2.info("SettingsUtil", "clazz =" + windowClass.getName());
                Method addPrivateFlags = windowClass.getDeclaredMethod("addPrivateFlags", int.class);
                addPrivateFlags.setAccessible(true);
                // Reflection reaches a hidden Window method and passes it a fixed flag value; any
                // failure along the way is caught and logged, leaving the dialog shown without the
                // flag.
                addPrivateFlags.invoke(window, 524288);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
                Logger2.error("SettingsUtil", "shieldFloatingWindow Exception");
            }
        }
    }

    /**
     * 为刘海屏设置左右内边距
     */
    public void applyNotchPadding() {
        // There is nothing to pad unless a full-screen container is currently showing.
        if (customViewContainer == null) {
            return;
        }
        if (!ScreenUtils.isBigScreen()) {
            return;
        }
        // A two-element array is expected, and only its second element is used, as the same inset
        // on both sides; for example {x, 80} gives 80 px of padding on the left and on the right.
        int[] notchSize = ScreenUtils.getNotchSize();
        if (notchSize.length != 2) {
            return;
        }
        int width = notchSize[1];
        customViewContainer.setPadding(width, 0, width, 0);
    }

    /**
     * 还原自定义全屏视图
     */
    public void hideVideoCustomView() {
        Logger2.info(TAG, "hideVideoCustomView");
        // 自定义全屏视图不存在，不处理
        if (customView == null) {
            return;
        }

        // 取消全屏设置
        setFullScreen(false);

        if (getActivity().getWindow().getDecorView() instanceof FrameLayout) {
            // 父视图移除自定义视图容器
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(customViewContainer);
        }
        // Clearing these first means a later showVideoCustomView call is accepted again.
        customViewContainer = null;
        customView = null;

        // 回调自定义视图已隐藏
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }

        // Makes the page visible again; nothing in this class hides it, so this only matters if a
        // caller did.
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置是否全屏
     *
     * @param isVisible true 全屏
     */
    public void setFullScreen(boolean isVisible) {
        // bits is either FLAG_FULLSCREEN or 0, and the mask limits setFlags to that one flag, so
        // other window flags are left untouched.
        int bits = isVisible ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0;
        Logger2.info(TAG, "setFullScreen > 16 if isVisible " + isVisible);
        final Window window = getActivity().getWindow();
        window.setFlags(bits, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View decorViewWindow = window.getDecorView();
        // On Android 10 and later the current value is edited so unrelated bits survive; on older
        // versions the value is replaced outright.
        int mSystemUiVisibility = decorViewWindow.getSystemUiVisibility();
        if (isVisible) {
            if (NewsUtil.isAndroid10Plus()) {
                Logger2.info(TAG, "setFullScreen statusBar use new");
                // LAYOUT_STABLE is removed when entering full screen and added back when leaving
                // it.
                mSystemUiVisibility = mSystemUiVisibility & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                mSystemUiVisibility = mSystemUiVisibility | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                decorViewWindow.setSystemUiVisibility(mSystemUiVisibility);
            } else {
                Logger2.info(TAG, "setFullScreen statusBar use old");
                decorViewWindow.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        } else {
            if (NewsUtil.isAndroid10Plus()) {
                Logger2.info(TAG, "setFullScreen statusBar use new ImmersiveType");
                // Re-reads the same decor view's flags as decorViewWindow.
                mSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
                mSystemUiVisibility = mSystemUiVisibility & ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                mSystemUiVisibility = mSystemUiVisibility & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                mSystemUiVisibility = mSystemUiVisibility & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                mSystemUiVisibility = mSystemUiVisibility & ~View.SYSTEM_UI_FLAG_FULLSCREEN;
                // Leaving full screen also sets the light status bar and light navigation bar
                // flags, so system bar icons are drawn dark.
                mSystemUiVisibility = mSystemUiVisibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
            } else {
                Logger2.info(TAG, "setFullScreen statusBar use old");
                // Older versions are left with only LAYOUT_FULLSCREEN, so content still lays out
                // under the status bar.
                decorViewWindow.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            Logger2.info(TAG, "setFullScreen > 16 else isVisible false");
        }
    }

    /**
     * 设置WebView配置
     */
    public void configureWebView() {
        if (webView != null) {
            // Does nothing until webView is assigned; media may then autoplay without a user tap,
            // and file access is turned off.
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // 关闭地理位置
            webView.getSettings().setGeolocationEnabled(false);
            // Removes these two named JavaScript bridges so page scripts cannot reach them.
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }

    /**
     * 设置web view事件处理能力
     *
     * @param webViewClient WebViewClient
     */
    public void setWebViewClient(WebViewClient webViewClient) {
        if (webView == null) {
            return;
        }
        webView.setWebViewClient(webViewClient);
    }

    /**
     * 设置web chrome处理能力
     *
     * @param webChromeClient WebChromeClient
     */
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        if (webView == null) {
            return;
        }
        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * 切换为竖屏，延时后锁定屏幕方向
     */
    public void resetOrientationDelayed() {
        // Acts only after a landscape request: it switches to portrait, then after 500 ms locks
        // the orientation and clears the flag. If webView is null, the portrait request still
        // happens, but the lock and reset never run and landscapeRequested stays true.
        if (landscapeRequested) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
            if (webView != null) {
                webView.postDelayed(() -> {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                    landscapeRequested = false;
                }, 500L);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // pauseTimers applies to JavaScript timers of every WebView in the process, and
            // resumeTimers in onResume restarts them.
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView == null) {
            // 容错
            return;
        }
        // 释放WebView相关资源
        webView.clearCache(true);
        // Cache, form data and history are cleared, the view is detached from its parent, a blank
        // page is loaded and both clients are unhooked before destroy().
        webView.clearFormData();
        webView.clearHistory();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.loadUrl("about:blank");
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        // Nulling the field makes later lifecycle calls and setters skip the web view.
        webView = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.info(TAG, "onStop");
        if (webView != null) {
            // Only the web view is paused here; its timers are left to onPause.
            webView.onPause();
        }
    }

    /**
     * 自定义全屏视图容器，黑色背景
     */
    static class TouchBlockingLayout extends FrameLayout {
        /**
         * Black backdrop behind the full-screen video, filling any notch padding set by
         * applyNotchPadding.
         */
        public TouchBlockingLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        /**
         * 消费所有触摸事件
         *
         * @return 是否消费事件
         */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Returning true consumes every touch that reaches the container, so none pass to
            // views under it in the decor view.
            return true;
        }
    }
}
