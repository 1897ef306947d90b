/*
 * A WebView that adds nothing of its own: each constructor hands its arguments to WebView's
 * matching one, so it can be built in code or inflated from layout XML.
 */
package com.huawei.discover.feed.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the feed's news pages are built on.
 */
public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
