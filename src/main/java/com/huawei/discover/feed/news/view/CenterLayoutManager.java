package com.huawei.discover.feed.news.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Scroller that lines up the target item's center with the RecyclerView's center.
     */
    private static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(final Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart, final int boxEnd,
            final int snapPreference) {
            // Distance from view center to box center. Example: box 0..1000 and view 100..300 give
            // 500 - 200 = 300, moving the view right by 300.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
        }
    }

    /**
     * Smoothly scroll to the specified adapter position
     *
     * @param recyclerView The RecyclerView to which this layout manager is attached
     * @param state  Current State of RecyclerView
     * @param position  Scroll to this adapter position
     */
    @Override
    public void smoothScrollToPosition(
            final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
