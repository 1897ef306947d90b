/*
 * A LinearLayoutManager whose vertical scrolling can be switched off with setScrollEnabled, which
 * the RecyclerView checks through canScrollVertically.
 */
package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {

    /**
     * Starts enabled; it has no effect on horizontal scrolling.
     */
    public boolean scrollEnabled = true;

    public CustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomLayoutManager(Context context) {
        // This constructor fixes a vertical, non-reversed layout.
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        // 返回false：可以禁止RecyclerView垂直滑动
        return scrollEnabled && super.canScrollVertically();
    }

    /**
     * 设置RecyclerView是否可以滚动
     *
     * @param flag 是否可以滚动标志
     */
    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }
}
