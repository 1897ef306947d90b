/*
 * Extends RecyclerView to report scroll state changes and vertical scroll movement to
 * ShortVideoPageActivity, each with the position of the item treated as current. It also passes
 * raw touch events to a TouchListener before normal handling. The current position is the first
 * visible item, moved on by one when that item is cut off.
 */
package com.huawei.discover.feed.shortvideo.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.shortvideo.ui.ShortVideoPageActivity;

import unnamed.ShortVideoPageListener2;
import unnamed.StringUtils2;

public class ShortVideoRecyclerView extends RecyclerView {

    public ScrollListener scrollListener;

    public TouchListener touchListener;

    public ShortVideoRecyclerView(Context context) {
        this(context, null);
    }

    public ShortVideoRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The listener is cast to ShortVideoPageListener2, and its activity field is passed to the
        // static activity callback. Any other ScrollListener implementation therefore fails here
        // with ClassCastException.
        if (scrollListener != null) {
            int targetPos = getTargetViewPosition();
            ShortVideoPageActivity.onScrollStateChanged(((ShortVideoPageListener2) scrollListener).activity, state, targetPos);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Scrolls with no vertical movement (dy == 0) are not reported.
        if (dy != 0 && scrollListener != null) {
            int targetPos = getTargetViewPosition();
            ShortVideoPageActivity.onScrolled(((ShortVideoPageListener2) scrollListener).activity, targetPos, dy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The listener only observes the event; RecyclerView still handles it, and its result is
        // returned.
        if (touchListener != null) {
            touchListener.onTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts from the first visible position and moves one further when that item is only partly
     * visible. Example: the item is 800 px tall but 300 px show, so position 4 gives 5.
     */
    private int getTargetViewPosition() {
        View targetView = null;
        int lastVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // With any other layout manager, or none at all, the result stays 0.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // On an empty list findFirstVisibleItemPosition gives -1 (RecyclerView.NO_POSITION).
            // No view is then found, and -1 is returned.
            lastVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            targetView = linearLayoutManager.findViewByPosition(lastVisibleItemPosition);
        }
        if (targetView != null) {
            Rect rect = new Rect();
            targetView.getLocalVisibleRect(rect);
            // getLocalVisibleRect fills in the visible part of the item in its own coordinates. A
            // visible height smaller than the full height means part of the item is scrolled off.
            if (rect.bottom - rect.top < targetView.getHeight()) {
                ++lastVisibleItemPosition;
            }
        }
        StringUtils2.logWithValue("getTargetViewPosition first: ", lastVisibleItemPosition, "ShortVideoRecyclerView");
        return lastVisibleItemPosition;
    }

    public void setOnScrolledListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public interface  ScrollListener{
    }

    public interface TouchListener {
        void onTouch(MotionEvent event);
    }
}
