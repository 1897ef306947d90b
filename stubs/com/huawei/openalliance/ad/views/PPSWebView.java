package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ads SDK's web view of a landing or end page: an android WebView, the place
 * of the last touch down (to tell a tap from a scroll) and the presenter that handles taps.
 */
public class PPSWebView extends RelativeLayout {
    private WebView webView;

    private Object presenter;

    private int downX;

    private int downY;

    private long downTime;

    private final int touchSlop;

    public PPSWebView(Context context) {
        this(context, null);
    }

    public PPSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static WebView getWebView(PPSWebView view) {
        return view.webView;
    }

    public static void onTouchDown(PPSWebView view) {
        view.downTime = System.currentTimeMillis();
    }

    public static void setDownX(PPSWebView view, int x) {
        view.downX = x;
    }

    public static void setDownY(PPSWebView view, int y) {
        view.downY = y;
    }

    public static int getDownX(PPSWebView view) {
        return view.downX;
    }

    public static int getDownY(PPSWebView view) {
        return view.downY;
    }

    public static int getTouchSlop(PPSWebView view) {
        return view.touchSlop;
    }

    public static Object getPresenter(PPSWebView view) {
        return view.presenter;
    }

    public void setPresenter(Object presenter) {
        this.presenter = presenter;
    }

    public long getDownTime() {
        return downTime;
    }

    public void loadPage(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void onStop() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void destroy() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
