/*
 * Lays out a one-column vertical staggered grid, and when the superclass layout throws an index,
 * state or argument exception, it logs the message and drops that layout pass instead of crashing.
 */
package com.huawei.discover.feed.news.manager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import unnamed.StringUtils2;
import unnamed.Logger2;

/**
 * 布局子项时捕获StaggeredGridLayoutManager偶发的越界、状态及参数异常
 *
 */
public class NewsLayoutManager extends StaggeredGridLayoutManager {

    public NewsLayoutManager() {
        // Span count 1 with orientation 1 (VERTICAL) gives a single-column list.
        super(1, 1);
    }

    // 布局子项，异常只记录日志
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A null recycler or state skips layout entirely.
        if (recycler == null || state == null) {
            return;
        }
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException | IllegalStateException | IllegalArgumentException e) {
            Logger2.error("NewsLayoutManager",
                StringUtils2.builderOf("IndexOutOfBoundWarning").append(e.getMessage()).toString());
        }
    }
}
