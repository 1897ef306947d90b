/*
 * Runs a WebView as a nested-scrolling child, so an enclosing nested-scrolling parent can take
 * part of each vertical drag and fling. onTouchEvent works on a copy of each event. On down it
 * starts a touch-type nested scroll and stops any running fling. On move it offers the delta to
 * the parent first, splits the rest between the page and the parent, and shifts the copy by what
 * was taken elsewhere. On a fast lift it starts a non-touch nested scroll and an OverScroller
 * fling, and computeScroll then passes each fling step to the parent until the scroller finishes.
 */
package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.huawei.discover.feed.webview.BaseWebView;

import unnamed.Logger2;

/**
 * 支持嵌套滚动的WebView
 *
 */
public class NestedScrollWebView extends BaseWebView implements NestedScrollingChild {
    public static final String TAG;

    /**
     * Handles parent lookup, the enabled flag and every dispatch; each NestedScrollingChild method
     * here delegates to it.
     */
    public final NestedScrollingChildHelper nestedScrollHelper;

    /**
     * Drives the fling started on a fast lift; computeScroll reads its position, and the next
     * touch down aborts it.
     */
    public OverScroller scroller;

    /**
     * Created on the first touch event and recycled and cleared on up or cancel, so the next
     * gesture obtains a fresh one.
     */
    public VelocityTracker velocityTracker;

    /**
     * Raw screen Y of the previous down or move event; raw coordinates keep the delta independent
     * of the view moving when the parent scrolls it.
     */
    public int lastMotionY;

    /**
     * A lift must exceed this speed in pixels per second, in absolute value, to start a fling.
     */
    public int minimumFlingVelocity;

    public int maximumFlingVelocity;

    /**
     * Scroller Y already handled by computeScroll, so each step dispatches only the difference; it
     * is set to the scroll position when a fling starts and back to 0 when one ends.
     */
    public int lastScrollerY;

    /**
     * Two-element x/y output arrays filled by the helper on pre-scroll and scroll dispatch; they
     * are allocated once and reused for every move event.
     */
    public final int[] scrollConsumed;

    public final int[] scrollOffset;

    static {
        TAG = "NestedScrollWebView";
    }

    /**
     * 构造函数
     *
     * @param context android.content.Context
     * @param attrs 相关属性
     */
    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context android.content.Context
     */
    public NestedScrollWebView(Context context) {
        this(context, null, 0);
    }

    /**
     * 构造函数
     *
     * @param context android.content.Context
     * @param attrs 相关属性
     * @param defStyleAttr 默认样式
     */
    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollConsumed = new int[2];
        scrollOffset = new int[2];
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        // The helper must already exist here, because setNestedScrollingEnabled delegates to it.
        setNestedScrollingEnabled(true);
        scroller = new OverScroller(getContext());
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        minimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
    }

    /**
     * computeScroll
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset advances the scroller and returns false once the fling has ended,
        // which selects the cleanup branch.
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            Logger2.debug(TAG, "computeScroll: currY : " + currY);
            int deltaY = currY - lastScrollerY;
            if (deltaY != 0) {
                int scrollY = getScrollY();
                int unconsumedY;
                int consumedY;
                // The page's scroll position decides the split. At the top the whole step goes to
                // the parent. When the step would carry the page above the top, the page consumes
                // its remaining scrollY and the overshoot is passed on. Otherwise the page takes
                // all of it. Example: scrollY 30 and deltaY -50 give consumed -30 and unconsumed
                // -20.
                if (scrollY == 0) {
                    consumedY = 0;
                    unconsumedY = deltaY;
                } else {
                    unconsumedY = scrollY + deltaY;
                    if (unconsumedY < 0) {
                        consumedY = -scrollY;
                    } else {
                        unconsumedY = 0;
                        consumedY = deltaY;
                    }
                }
                // Type 1 is the non-touch nested scroll opened for the fling; the result is only
                // logged.
                if (!dispatchNestedScrollOfType(0, consumedY, 0, unconsumedY, null, 1)) {
                    Logger2.debug(TAG, "dispatchNestedScroll false");
                }
            }
            lastScrollerY = currY;
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // stopNestedScroll only ends the touch type, so the fling's non-touch scroll is closed
            // here; resetting lastScrollerY readies the next fling.
            if (hasNestedScrollingParentOfType(1)) {
                stopNestedScrollOfType(1);
            }
            lastScrollerY = 0;
        }
    }

    /**
     * dispatchNestedFling
     *
     * @param velocityX 横向速度
     * @param velocityY 纵向速度
     * @param consumed 是否已消费
     * @return 是否成功
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    /**
     * dispatchNestedPreFling
     *
     * @param velocityX 横向速度
     * @param velocityY 纵向速度
     * @return 是否成功
     */
    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * dispatchNestedPreScroll
     *
     * @param dx 横向滚动距离
     * @param dy 纵向滚动距离
     * @param consumed 已消费的距离
     * @param offsetInWindow 窗口内偏移
     * @return 是否成功
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    /**
     * dispatchNestedScroll
     *
     * @param dxConsumed 已消费的横向距离
     * @param dyConsumed 已消费的纵向距离
     * @param dxUnconsumed 未消费的横向距离
     * @param dyUnconsumed 未消费的纵向距离
     * @param offsetInWindow 窗口内偏移
     * @return 是否成功
     */
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow);
    }

    /**
     * Like dispatchNestedScroll but with an explicit nested scroll type; computeScroll uses type 1
     * for fling steps.
     */
    public boolean dispatchNestedScrollOfType(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow, int type) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, type);
    }

    /**
     * hasNestedScrollingParent
     *
     * @return 是否包含
     */
    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent();
    }

    public boolean hasNestedScrollingParentOfType(int type) {
        return nestedScrollHelper.hasNestedScrollingParent(type);
    }

    /**
     * isNestedScrollingEnabled
     *
     * @return 布尔
     */
    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    /**
     * Hands a copy of the event to the base WebView, so offsets applied for the parent never
     * change the caller's event. Actions 0 to 3 are down, up, move and cancel; any other action
     * passes the copy straight through.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        int action = motionEvent.getAction();
        switch (action) {
            case 0:
                lastMotionY = (int) motionEvent.getRawY();
                // Axis 2 is vertical; this opens a touch-type nested scroll that up or cancel
                // closes.
                startNestedScroll(2);
                velocityTracker.addMovement(obtain);
                // computeScrollOffset brings the scroller state up to date before isFinished is
                // checked, so a fling still running is stopped by the new touch.
                scroller.computeScrollOffset();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    break;
                }
                break;
            case 1:
                // Velocity in pixels per second, capped at maximumFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                int yVelocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(yVelocity) > minimumFlingVelocity) {
                    startNestedScrollOfType(2, 1);
                    // The velocity is negated because a finger moving down gives a positive
                    // yVelocity. The Y range is unbounded, so only the scroller's own deceleration
                    // ends the fling.
                    scroller.fling(getScrollX(), getScrollY(), 0, -yVelocity, 0, 0, Integer.MIN_VALUE,
                            Integer.MAX_VALUE, 0, 0);
                    // Starting from the current scroll position makes the first computeScroll
                    // delta relative to where the fling began.
                    lastScrollerY = getScrollY();
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                // Closes only the touch-type nested scroll; a started fling keeps its non-touch
                // one open until computeScroll ends it.
                stopNestedScroll();
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                }
                break;
            case 2:
                int rawY = (int) motionEvent.getRawY();
                // Positive when the finger moves up. Example: a last Y of 500 and a new Y of 480
                // give a deltaY of 20.
                int deltaY = lastMotionY - rawY;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    Logger2.debug(TAG,
                            "onTouchEvent: deltaY : " + deltaY + " , mScrollConsumedY : " + scrollConsumed[1]
                                    + " , mScrollOffset : " + scrollOffset[1]);
                    // Shifts the copied event by the part the parent consumed first, so the page
                    // reacts to less of the movement.
                    obtain.offsetLocation(0.0f, (float) scrollConsumed[1]);
                }
                lastMotionY = rawY;
                int scrollY = getScrollY();
                int unconsumedY;
                // Same split as in computeScroll. At the top the whole delta is left for the
                // parent. When dragging back would pass the top, the overshoot (scrollY + deltaY)
                // is left over and the event copy is moved by it. Otherwise the page takes all of
                // it.
                if (scrollY == 0) {
                    unconsumedY = deltaY;
                } else {
                    unconsumedY = scrollY + deltaY;
                    if (unconsumedY < 0) {
                        obtain.offsetLocation(0.0f, (float) (-unconsumedY));
                    } else {
                        unconsumedY = 0;
                    }
                }
                velocityTracker.addMovement(obtain);
                // The page handles the adjusted copy before the leftover goes to the parent. This
                // case returns early, so the base handler is not called a second time.
                boolean onTouchEvent = super.onTouchEvent(obtain);
                if (dispatchNestedScroll(0, deltaY - unconsumedY, 0, unconsumedY, scrollOffset)) {
                    Logger2.debug(TAG, "dispatchNestedScroll true");
                }
                return onTouchEvent;
            case 3:
                stopNestedScroll();
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                }
                break;
        }
        return super.onTouchEvent(obtain);
    }

    /**
     * setNestedScrollingEnabled
     *
     * @param enabled 布尔
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The helper stops a running nested scroll before it changes the flag.
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * startNestedScroll
     *
     * @param axes 滚动方向
     * @return 布尔
     */
    @Override
    public boolean startNestedScroll(int axes) {
        // Uses type 0, the touch type, because this interface method takes no type.
        return nestedScrollHelper.startNestedScroll(axes, 0);
    }

    public boolean startNestedScrollOfType(int axes, int type) {
        return nestedScrollHelper.startNestedScroll(axes, type);
    }

    /**
     * stopNestedScroll
     */
    @Override
    public void stopNestedScroll() {
        // Stops only the touch type; the fling's non-touch scroll is stopped in computeScroll.
        nestedScrollHelper.stopNestedScroll(0);
    }

    public void stopNestedScrollOfType(int type) {
        nestedScrollHelper.stopNestedScroll(type);
    }
}
