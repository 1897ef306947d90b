/*
 * A ScrollView that, during a drag, chooses between scrolling itself and leaving the gesture to a
 * child. It records where the finger went down, measures each move from there, and checks how much
 * of the body and header views is on screen to decide. Callers set the body view, and usually the
 * header view and top padding, through the setters; with no body view it behaves as a plain
 * ScrollView.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.HiAdLog;

/**
 * Scroll view that decides whether to intercept touch events
 * depending on how much of the header and body views is visible
 */
public class LandPageScrollView extends ScrollView {

    public View bodyView;
    public View headerView;
    public int paddingTop;
    /**
     * Y of the last ACTION_DOWN; each move is measured from here, not from the previous move.
     */
    public float touchDownY;
    public Rect bodyRect = new Rect();
    public Rect headerRect = new Rect();

    public LandPageScrollView(Context context) {
        super(context);
    }

    public LandPageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandPageScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (bodyView == null) {
                return super.onInterceptTouchEvent(ev);
            }

            // Truncated to int, so a drift of under one pixel gives 0 and falls through to the
            // default handling at the end.
            int deltaMoveY = (int) (y - touchDownY);
            // Finger moving up: once the body is fully shown, this view stops intercepting so the
            // body scrolls its own content.
            if (deltaMoveY < 0) {
                final boolean full = isBodyViewFullShown();
                if (!full) {
                    return super.onInterceptTouchEvent(ev);
                } else {
                    return false;
                }
            } else if (deltaMoveY > 0) {
                final boolean full = isBodyViewFullShown();
                // Finger moving down with the body fully shown: this view takes over only when the
                // body is already at its top.
                if (full) {
                    if (!bodyView.canScrollVertically(-1)) {
                        return super.onInterceptTouchEvent(ev);
                    }

                    return false;
                }

                boolean headerFullShown = isViewFullShown(headerView, headerRect);
                HiAdLog.debug("LandPageScrollView", "isHeaderViewFullShown " + headerFullShown);
                // With the header fully visible, a downward drag whose Y lies inside the body's
                // global visible rect is left to the body.
                if (headerFullShown) {
                    bodyView.getGlobalVisibleRect(bodyRect);
                    if ((y > bodyRect.top) && (y < bodyRect.bottom)) {
                        HiAdLog.debug("LandPageScrollView", "touch in body view rect");
                        return false;
                    }
                }

                return super.onInterceptTouchEvent(ev);
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Determine if bodyView is fully visible
     *
     * @return true for visible
     */
    public final boolean isBodyViewFullShown() {
        final boolean full = isViewFullShown(bodyView, bodyRect);
        HiAdLog.debug("LandPageScrollView", "isBodyViewFullShown " + full);
        return full;
    }

    /**
     * Determine if the view is fully visible
     *
     * @param view view
     * @param rect rect to test the visibility
     * @return true for visible
     */
    public final boolean isViewFullShown(View view, Rect rect) {
        boolean full = false;
        if (view != null) {
            // Writes into the caller's rect, so bodyRect and headerRect are overwritten on each
            // check.
            view.getLocalVisibleRect(rect);
            // paddingTop is added to the visible height. For example, a 100x200 view showing
            // 100x180 with paddingTop 20 gives 100*200 = 20000, which equals the total and so
            // counts as full.
            final int visibleSize = rect.width() * (rect.height() + paddingTop);
            final int totalSize = view.getWidth() * view.getHeight();
            return visibleSize >= totalSize;
        }

        return full;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }
}
