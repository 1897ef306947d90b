/*
 * A base activity for a WebView page (webView2) that can show a full-screen video view, show or
 * hide a network error panel, and stop a page still loading. onCreate binds the WebView plus the
 * progress and error views from the layout, and the public methods then switch among page,
 * progress and error states. A video view is placed in a black, touch-consuming container added
 * straight to the window's decor view and padded on notched screens, while setFullScreen changes
 * the window flags and system UI bits around it. A Timer runs a refresh task from
 * startProgressTimer until stopLoadingAndShowError or onDestroy cancels it.
 */
package com.huawei.discover.feed.common.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.BaseWebViewActivity;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.Timer;

import unnamed.ActivityRefreshTask;
import unnamed.Logger2;
import unnamed.NewsUtil;
import unnamed.ScreenUtils;

public class WebViewBaseActivity extends BaseWebViewActivity {
    /**
     * Shared match-parent params, used both for the video container and for the view placed inside
     * it.
     */
    public static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Every method in this class works on this WebView, not the base class's webView field.
     */
    public WebView webView2;
    /**
     * Non-null exactly while a video is shown; it keeps showVideoCustomView and
     * hideVideoCustomView from running twice in a row.
     */
    public View customView;
    public FrameLayout customViewContainer;
    /**
     * Kept so hideVideoCustomView can report back through the WebChromeClient callback that the
     * view was dismissed.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    public View progressBarLinear;
    public ProgressBar progressBar = null;
    public View netUnavailableView = null;
    public View setNetworkButton = null;
    public TextView errorDescText = null;
    public View errorIcon = null;
    /**
     * Created up front; cancelProgressTimer sets it to null and startProgressTimer creates a new
     * one, because a cancelled Timer rejects new tasks.
     */
    public Timer progressTimer = new Timer();
    /**
     * Set by showNetworkError and cleared by hideNetworkError, which also invalidates the options
     * menu so the menu is rebuilt.
     */
    public boolean showingError = false;

    public int lastOrientation = -1;

    public int timerTicks = 0;

    /**
     * Black full-screen container for the custom video view; consumes all touch events.
     */
    static class VideoContainer extends FrameLayout {
        public VideoContainer(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * While a video view is already shown, the new one is refused at once through its own
     * callback. Otherwise full screen is entered, then the container is built, padded and
     * attached; if the decor view is not a FrameLayout, nothing is attached but customView is
     * still recorded.
     */
    public void showVideoCustomView(View view, final WebChromeClient.CustomViewCallback callback) {
        Logger2.info("WebViewBaseActivity", "showVideoCustomView");
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        setFullScreen(true);
        customViewContainer = new VideoContainer(this);
        customViewContainer.setLayoutParams(FULL_SCREEN_PARAMS);
        applySidePadding();
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        if (getWindow().getDecorView() instanceof FrameLayout) {
            ((FrameLayout) getWindow().getDecorView()).addView(customViewContainer, FULL_SCREEN_PARAMS);
        }
        customView = view;
        customViewCallback = callback;
    }

    /**
     * Switches the window into or out of immersive full-screen mode.
     * @param isVisible true to enter full screen
     */
    public void setFullScreen(boolean isVisible) {
        // With FLAG_FULLSCREEN as the mask, setFlags sets that bit on entry and clears it on exit,
        // leaving other window flags as they were.
        int fullscreenFlag = isVisible ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0;
        Logger2.info("WebViewBaseActivity", "setFullScreen > 16 if isVisible " + isVisible);
        getWindow().setFlags(fullscreenFlag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = getWindow().getDecorView();
        int uiVisibility = decor.getSystemUiVisibility();
        if (isVisible) {
            if (NewsUtil.isAndroid10Plus()) {
                Logger2.info("WebViewBaseActivity", "setFullScreen statusBar use new");
                // On Android 10 and later the current bits are kept, LAYOUT_STABLE is dropped and
                // the immersive and hide flags are added; the older branch replaces all bits with
                // the same five flags.
                uiVisibility = (uiVisibility & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                decor.setSystemUiVisibility(uiVisibility);
            } else {
                Logger2.info("WebViewBaseActivity", "setFullScreen statusBar use old");
                uiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                decor.setSystemUiVisibility(uiVisibility);
            }
        } else {
            if (NewsUtil.isAndroid10Plus()) {
                Logger2.info("WebViewBaseActivity", "setFullScreen statusBar use new ImmersiveType");
                // Clears exactly the hide and immersive bits added on entry and adds LAYOUT_STABLE
                // back; the older branch instead sets LAYOUT_FULLSCREEN alone, dropping every
                // other bit.
                uiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                uiVisibility = uiVisibility & ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                uiVisibility = uiVisibility & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                uiVisibility = uiVisibility & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                uiVisibility = uiVisibility & ~View.SYSTEM_UI_FLAG_FULLSCREEN;
                //>>设置状态栏浅色
                uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
            } else {
                Logger2.info("WebViewBaseActivity", "setFullScreen statusBar use old");
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            Logger2.info("WebViewBaseActivity", "setFullScreen > 16 else isVisible false");
        }
    }

    /**
     * 更新加载进度
     * @param progress 百分数
     */
    public void updateLoadProgress(int progress) {
        // progressBarLinear must already be bound by onCreate; the action bar reset runs only when
        // progressBar exists. Below 100, a value like 60 is shown only if the bar is still
        // visible.
        if (progress == 100) {
            progressBarLinear.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                // 加载完成后恢复actionbar颜色
                setActionBarBackground(NetworkUtils.getApplication().getDrawable(R.drawable.actionbar_divider_bg));
            }
        } else {
            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setProgress(progress);
            }
        }
    }

    /**
     * purge drops the cancelled tasks, and the null lets startProgressTimer tell a cancelled timer
     * from a live one; a second call does nothing.
     */
    public void cancelProgressTimer() {
        if (this.progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
            progressTimer = null;
        }
    }

    /**
     * Acts only while webView2 reports under 100 percent; a finished page is left alone and its
     * timer keeps running.
     */
    public void stopLoadingAndShowError() {
        // 关闭loading页面，显示error页面
        if (this.webView2 != null && this.webView2.getProgress() < 100) {
            this.webView2.stopLoading();
            showNetworkError();
            cancelProgressTimer();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applySidePadding();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView uses getLayoutId, so a subclass returning another layout must still
        // contain every id looked up below.
        super.onCreate(savedInstanceState);
        this.setContentView(getLayoutId());
        webView2 = (WebView) findViewById(R.id.webview_policy);
        configureWebView(webView2);
        webView2.setBackgroundColor(getResources().getColor(R.color.white));
        progressBarLinear = this.findViewById(R.id.progress_bar_linear);
        progressBar = this.findViewById(R.id.newsdetail_progressbar);
        netUnavailableView = this.findViewById(R.id.ll_net_unavailable);
        setNetworkButton = this.findViewById(R.id.btn_set_network);
        errorDescText = this.findViewById(R.id.tv_neterror_desc);
        errorIcon = this.findViewById(R.id.ib_neterror_icon);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the base teardown so its background thread does not keep
        // running after the activity is destroyed.
        cancelProgressTimer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public int getLayoutId() {
        return R.layout.feed_webview_activity;
    }

    /**
     * Unlike showNetworkError, this does not make webView2 visible again; callers restore the page
     * themselves.
     */
    public void hideNetworkError() {
        showingError = false;
        invalidateOptionsMenu();
        if (this.netUnavailableView != null) {
            this.netUnavailableView.setVisibility(View.GONE);
        }
    }

    public void hideVideoCustomView() {
        Logger2.info("WebViewBaseActivity", "hideVideoCustomView");
        if (customView == null) {
            return;
        }

        // Reverses showVideoCustomView: system UI first, then the container is detached, state
        // cleared, the callback notified and webView2 shown.
        setFullScreen(false);
        if (getWindow().getDecorView() instanceof FrameLayout) {
            ((FrameLayout) getWindow().getDecorView()).removeView(customViewContainer);
        }
        customViewContainer = null;
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }

        if (webView2 != null) {
            webView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only while a video container exists on a notched screen; getNotchSize must return
     * exactly two values, and the second pads both sides, e.g. {a, 80} gives 80 px left and right.
     */
    public final void applySidePadding() {
        if (customViewContainer == null) {
            return;
        }
        if (!ScreenUtils.hasNotch()) {
            return;
        }

        int[] sidePixel = ScreenUtils.getNotchSize();
        if (sidePixel.length == 2) {
            customViewContainer.setPadding(sidePixel[1], 0, sidePixel[1], 0);
        }
    }

    /**
     * Needs every error and progress view bound by onCreate. webView2 is taken out of the layout,
     * NewsUtil fills the message and places the settings button with the button_bottom_margin
     * dimension, and then the panel is shown.
     */
    public void showNetworkError() {
        showingError = true;
        this.webView2.setVisibility(View.GONE);
        NewsUtil.setNetworkTips(this, errorDescText);
        Context context = setNetworkButton.getContext();
        NewsUtil.setNoNetBtnLayout(setNetworkButton, context, context.getResources().getDimensionPixelSize(R.dimen.button_bottom_margin));
        netUnavailableView.setVisibility(View.VISIBLE);
        // 出错时进度条隐藏
        progressBarLinear.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // 出错后恢复actionbar颜色
        setActionBarBackground(getResources().getDrawable(R.drawable.actionbar_divider_bg));
    }

    /**
     * The task first runs 15 s (15 * 1000 ms) after scheduling and then every 10 ms until the
     * timer is cancelled; each call adds another task to the same timer.
     */
    public void startProgressTimer() {
        ActivityRefreshTask task = new ActivityRefreshTask(this);
        if (progressTimer == null) {
            progressTimer = new Timer();
        }
        progressTimer.schedule(task,15 * 1000, 10);
    }

    /**
     * Only start and end margins are zeroed; setLayoutParams is called so the change triggers a
     * new layout. Without margin params nothing happens.
     */
    public void removeWebViewMargins() {
        ViewGroup.LayoutParams layoutParams = webView2.getLayoutParams();
        if(layoutParams instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMarginStart(0);
            marginLayoutParams.setMarginEnd(0);
            webView2.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * With no action bar or a null drawable, the background is left unchanged.
     */
    public void setActionBarBackground(Drawable drawable) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null && drawable != null) {
            actionBar.setBackgroundDrawable(drawable);
        }
    }
}
