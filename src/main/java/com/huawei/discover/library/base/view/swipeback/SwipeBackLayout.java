/*
 * attachToActivity moves the decor view's first child into this layout, which then sits in the
 * decor in its place. onInterceptTouchEvent decides on each ACTION_DOWN, from downX and the
 * tracked edges, whether the gesture is a swipe; if so it claims the rest of the gesture.
 * onTouchEvent moves contentView by the finger's offset, kept to one direction. On release it
 * either slides the content off screen and finishes the activity, or springs it back. downX and
 * dragging carry one gesture's state between the two touch methods.
 */
package com.huawei.discover.library.base.view.swipeback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content; a drag that starts at the tracked screen edge moves the content
 * sideways, and a drag past a third of the width closes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * edge flag: left edge
     */
    public static final int EDGE_LEFT = 1;

    /**
     * edge flag: right edge
     */
    public static final int EDGE_RIGHT = 2;

    /**
     * A fraction of the width: on a 1080 px wide layout the content must be dragged more than 324
     * px before a release closes the activity.
     */
    private static final float CLOSE_FRACTION = 0.3f;

    /**
     * Duration in milliseconds of both the close slide and the spring back.
     */
    private static final long ANIMATION_DURATION = 200L;

    private Activity activity;

    private View contentView;

    private int edgeFlags = EDGE_LEFT;

    private int edgeSize;

    private boolean dragging;

    private float downX;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default edge band is 20 dp in pixels: at density 3.0 a touch must start within 60 px
        // of the edge.
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEdgeSize(int size) {
        this.edgeSize = size;
    }

    /**
     * Moves the activity's content from the decor view into this layout and puts this layout in
     * its place.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // Returning on an empty decor or when this layout is already the first child keeps a
        // second call from wrapping the layout in itself.
        if (decorChild == null || decorChild == this) {
            return;
        }
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    private boolean isAtTrackedEdge(float x) {
        // edgeFlags is a bit mask, so EDGE_LEFT | EDGE_RIGHT (3) tracks both edges at once.
        boolean left = (edgeFlags & EDGE_LEFT) != 0 && x <= edgeSize;
        boolean right = (edgeFlags & EDGE_RIGHT) != 0 && x >= getWidth() - edgeSize;
        return left || right;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.onInterceptTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            // Decided only on the down event; the value then holds for every event of the gesture
            // until ACTION_UP or ACTION_CANCEL clears it.
            dragging = isAtTrackedEdge(downX);
        }
        // Returning true steals the rest of the gesture from the child views, so it arrives at
        // onTouchEvent instead.
        return dragging || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging || contentView == null) {
            return super.onTouchEvent(event);
        }
        float offset = event.getX() - downX;
        // a left-edge drag moves the content right, a right-edge drag moves it left
        boolean fromLeft = (edgeFlags & EDGE_LEFT) != 0 && downX <= edgeSize;
        // Example for a left-edge drag with downX 10: a finger at 5 gives offset -5 and
        // translation 0, so the content never moves left; a finger at 400 gives translation 390.
        float translation = fromLeft ? Math.max(0, offset) : Math.min(0, offset);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                contentView.setTranslationX(translation);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancelled gesture always springs back, even past the threshold; only a real
                // lift can close the activity.
                if (Math.abs(translation) > getWidth() * CLOSE_FRACTION
                        && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // The content slides a full width further in the drag's direction, out of
                    // sight, before the activity finishes.
                    float end = translation > 0 ? getWidth() : -getWidth();
                    contentView.animate().translationX(end).setDuration(ANIMATION_DURATION)
                            .withEndAction(this::finishActivity).start();
                } else {
                    contentView.animate().translationX(0).setDuration(ANIMATION_DURATION).start();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Run after the slide ends; the isFinishing check keeps a second finish away, and
     * overridePendingTransition(0, 0) plays no exit animation, as the content has already slid
     * out.
     */
    private void finishActivity() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
