/*
 * Lets an activity be closed by swiping from the screen edge. It keeps a SwipeBackHelper whose
 * swipeBackLayout is inflated in onCreate and attached to the activity in onPostCreate, after
 * subclasses have set their content. getSwipeBackLayout creates the helper lazily for early
 * callers, and findViewById also searches that layout when the window has no match.
 */
package com.huawei.discover.library.base.view.swipeback;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.huawei.discover.library.base.R;

import unnamed.SwipeBackHelper;
import unnamed.SwipeBackOwner;

/**
 * Function: 支持右滑返回的Activity
 */
public class SwipeBackActivity extends FragmentActivity implements SwipeBackOwner {
    public SwipeBackHelper helper;

    public SwipeBackLayout getSwipeBackLayout() {
        if (helper == null) {
            // A helper made here before onCreate runs is replaced there by a new one.
            helper = new SwipeBackHelper(this);
        }
        return helper.swipeBackLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new SwipeBackHelper(this);
        // Transparent window background so the activity below shows through while swiping
        helper.activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        helper.activity.getWindow().getDecorView().setBackground(null);
        // The cast throws if the layout's root is not a SwipeBackLayout; onPostCreate instead
        // checks the type before assigning.
        helper.swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(helper.activity)
                .inflate(R.layout.base_swipeback_layout, null);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Covers the case where onCreate did not leave a helper or layout, so the layout is built
        // again here.
        if (helper == null) {
            helper = new SwipeBackHelper(this);
        }
        if (helper.swipeBackLayout == null) {
            View view = LayoutInflater.from(helper.activity).inflate(R.layout.base_swipeback_layout, null);
            if (view instanceof SwipeBackLayout) {
                helper.swipeBackLayout = (SwipeBackLayout) view;
            }
        }
        SwipeBackLayout layout = helper.swipeBackLayout;
        if (layout != null) {
            // Runs after every onCreate in the hierarchy has finished, so the activity's content
            // view is already set when the layout is attached.
            layout.attachToActivity(helper.activity);
        }
    }

    @Override
    public <T extends View> T findViewById(int id) {
        T view = super.findViewById(id);
        // Views that live inside the swipe layout may not be found through the window, so the
        // layout is searched as a fallback.
        if (view == null && helper != null) {
            FrameLayout layout = helper.swipeBackLayout;
            return layout != null ? layout.findViewById(id) : null;
        }
        return view;
    }
}
