/*
 * A frame layout that keeps one child view for each page state, stored in a map keyed by state.
 * The four typed setters all go through addStateView. addStateView removes any view already
 * registered for that state, adds the new view as a child and records it. The getters return the
 * view registered for a state, or null if none was set. Every registered view stays attached as a
 * child at the same time.
 */
package com.huawei.discover.library.common.ui.statepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger2;
import unnamed.PageState;

/**
 * 多状态切换布局
 */
public class CommonStateLayout extends FrameLayout {
    public static final String TAG = "CommonStateLayout";

    /**
     * Holds at most one view per state, because put replaces the earlier entry after its view has
     * been removed from the layout.
     */
    public Map<PageState, View> stateViews;

    public CommonStateLayout(Context context) {
        super(context, null, -1);
        LayoutInflater.from(context);
        stateViews = new HashMap<>();
    }

    public CommonStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        LayoutInflater.from(context);
        stateViews = new HashMap<>();
    }

    public CommonStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context);
        stateViews = new HashMap<>();
    }

    public void setContentView(View view) {
        addStateView(PageState.NORMAL, view);
    }

    public void setLoadingView(View view) {
        addStateView(PageState.LOADING, view);
    }

    public void setNoDataView(View view) {
        addStateView(PageState.NO_DATA, view);
    }

    public void setNoNetworkView(View view) {
        addStateView(PageState.NO_NETWORK, view);
    }

    /**
     * Returns the same view it was given, so a caller can register a view and keep a reference to
     * it in one expression.
     */
    public View addStateView(PageState state, View view) {
        View v = stateViews.get(state);
        if (v != null) {
            Logger2.warnMessage(TAG, new StringBuilder().append("you have already set a view and "
                    + "would be instead of this new one. state:").append(state.toString()).toString());
            // The old child is detached before the new one is added, so the layout never holds two
            // views for the same state.
            removeView(v);
        }
        // addView throws if the view already has a parent, so one view cannot be registered under
        // two states or added here from another layout.
        addView(view);
        stateViews.put(state, view);
        return view;
    }

    /**
     * Returns null until setContentView has been called.
     */
    public View getContentView() {
        return stateViews.get(PageState.NORMAL);
    }

    public View getLoadingView() {
        return stateViews.get(PageState.LOADING);
    }

    public View getNoDataView() {
        return stateViews.get(PageState.NO_DATA);
    }

    public View getNoNetworkView() {
        return stateViews.get(PageState.NO_NETWORK);
    }
}
