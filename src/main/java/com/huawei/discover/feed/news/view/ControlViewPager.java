/*
 * Lets a ViewPager's swipe paging be switched on and off: while scrollable is false, both touch
 * hooks return false, so the pager neither intercepts nor consumes touches.
 */
package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.Logger2;

/**
 * 控制ViewPager滑动
 *
 */
public class ControlViewPager extends ViewPager {
    /**
     * Defaults to false, so swiping stays off until setScrollable(true) is called.
     */
    public boolean scrollable;

    public ControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * 设置是否滑动
     * @param scrollable 是否可滑动
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        Logger2.debug("ControlViewPager", "ViewPage scroll statue :" + scrollable);
    }
}
