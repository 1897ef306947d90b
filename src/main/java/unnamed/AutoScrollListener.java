package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

/**
 * Scrolls a list while a touch stays near the edges of the listened view. Subclasses must be
 * ListAutoScrollListener, because of the casts below.
 */
public abstract class AutoScrollListener implements View.OnTouchListener {

    /** The amount of time we wait before starting the scroll, in milliseconds. */
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    /** scroll runnable */
    public Runnable activeScroller;

    /** Whether the start delay has already been applied. */
    public boolean delayed;

    /** Whether the scroll state has to be restarted by the scroll runnable. */
    public boolean animating;

    /** Whether a cancel event has to be sent to the target before scrolling. */
    public boolean pendingStart;

    /** Whether we are currently scrolling. */
    public boolean active;

    /**
     * Whether we've been enabled.
     */
    public boolean enabled;

    /** Whether touch events are consumed while scrolling. */
    public boolean consumeTouch;

    /** Used to set the clock so all of our animations are in sync. */
    public final ScrollState scrollState = new ScrollState();

    /** Linear | AccelerateInterpolator. */
    public final Interpolator interpolator = new AccelerateInterpolator();

    /** activation margin */
    public float[] activationMargin = new float[] { 0f, 0f };

    /** max position */
    public float[] maxPosition = new float[] { Float.MAX_VALUE,
            Float.MAX_VALUE };

    /** acceleration */
    public float[] acceleration = new float[] { 0f, 0f };

    /** The minimum speed we can scroll. */
    public float[] minSpeed = new float[] { 0f, 0f };

    /** The maximum speed we can scroll. */
    public float[] maxSpeed = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };

    /** The view we are helping scroll. */
    public final View target;

    /** How touches inside the edge region are scaled, see nornalizeEdgeValue(). */
    public int edgeType;

    public int delayTimeout;


    /**
     * Create listener.
     * @param view
     */
    public AutoScrollListener(View view) {
        this.target = view;

        // Velocities are stored in pixels per millisecond.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to whole pixels per second before converting to pixels per millisecond. At
        // density 2.0, max is 3150 / 1000 = 3.15 and min is 630 / 1000 = 0.63.
        maxSpeed[1] = maxSpeed[0] = (int) (1575.0F * density + 0.5F) / 1000.0F;
        minSpeed[1] = minSpeed[0] = (int) (density * 315.0F + 0.5F) / 1000.0F;
        edgeType = 1;
        maxPosition[0] = Float.MAX_VALUE;
        maxPosition[1] = Float.MAX_VALUE;
        // The active edge is 20% of the view size on each axis.
        activationMargin[0] = 0.2F;
        activationMargin[1] = 0.2F;
        // Speed is acceleration times target size: a 1000 px target gives 1 px/ms before clamping.
        acceleration[0] = 0.001F;
        acceleration[1] = 0.001F;
        // The first scroll waits one tap timeout, so a plain tap does not start scrolling.
        delayTimeout = TAP_TIMEOUT;
        scrollState.rampUpMs = 500;
        scrollState.rampDownMs = 500;
    }

    /**
     * nornalizeEdgeValue.
     * @param value Current distance into the fringe.
     * @param margin side fringe margin
     * @return A number representing how far into the fringe the user is.
     */
    public final float nornalizeEdgeValue(float value, float margin) {
        // A zero margin returns 0 and never divides by it.
        if (margin == 0) {
            return 0;
        }

        switch (edgeType) {
        case 0:
        case 1:
            // Example: margin 100 and value 25 give 1 - 0.25 = 0.75. A touch past the edge counts
            // as 1 only for type 1 while already scrolling.
            if (value < margin) {
                if (value >= 0) {
                    return 1 - value / margin;
                } else if (active && edgeType == 1) {
                    return 1;
                }
            }
            break;
        case 2:
            // For type 2 only a negative value counts: -50 with margin 100 gives 0.5. This is not
            // capped here.
            if (value < 0) {
                return value / -margin;
            }
        }
        return 0;
    }

    /**
     * Caculate the final velocity for one axis.
     * @param i The index, 0 is x, 1 is y.
     * @param touchStart The point at which the touch occurred.
     * @param size The width or height of the listened view.
     * @param touchSize The width or height of the target view.
     * @return The final computed velocity for one axis.
     */
    public final float caculateVelocity(int i, float touchStart, float size,
            float touchSize) {
        float margin = activationMargin[i];

        final float maxPos = maxPosition[i];

        // The margin is a fraction of size, capped by maxPosition. Example: size 1000 and 0.2 give
        // 200 px.
        margin *= size;
        margin = clampFloat(margin, 0, maxPos);

        // Near the far edge the result is positive, near the near edge it is negative. Example: a
        // touch at 950 of 1000 gives 0.75 - 0 = 0.75.
        float delta = nornalizeEdgeValue(size - touchStart, margin)
                - nornalizeEdgeValue(touchStart, margin);

        // The interpolator is applied to the magnitude, so the sign is kept. The default
        // AccelerateInterpolator squares it, so 0.75 becomes 0.5625.
        if (delta < 0.0F) {
            delta = -interpolator.getInterpolation(-delta);
            delta = clampFloat(delta, -1.0F, 1.0F);
        } else if (delta > 0.0F) {
            delta = interpolator.getInterpolation(delta);
            delta = clampFloat(delta, -1.0F, 1.0F);
        } else {
            delta = 0.0F;
        }
        if (delta == 0.0F) {
            return 0.0F;
        }

        final float acceleration = this.acceleration[i];
        final float minVelocity = minSpeed[i];

        final float maxVelocity = maxSpeed[i];

        // Any nonzero delta yields at least minVelocity. Example: 0.5625 * 1 px/ms is raised to
        // the 0.63 minimum.
        float targetVelocity = acceleration * touchSize;
        if (delta > 0.0F) {
            return clampFloat(delta * targetVelocity, minVelocity, maxVelocity);
        } else {
            return -clampFloat(-delta * targetVelocity, minVelocity, maxVelocity);
        }
    }

    /**
     * Stops scrolling before it was started, or starts ramping down.
     */
    public final void requestStop() {
        // If the ramp has not started yet, clearing active stops it outright; otherwise the
        // ramp-down begins.
        if (animating) {
            active = false;
        } else {
            scrollState.update();
        }
    }

    /**
     * @return Whether the target list can still scroll in the target
     *         direcection. Only vertical scrolling is reported.
     */
    public boolean canTargetScroll() {
        ScrollState state = scrollState;
        float dy = state.targetDy;
        // The sign is ±1; when dy is 0 the result is NaN, which casts to 0.
        int verticalDirection = (int) (dy / Math.abs(dy));
        float dx = state.targetDx;
        int horizontalDirection = (int) (dx / Math.abs(dx));
        if (verticalDirection != 0) {
            // Requires this to be a ListAutoScrollListener.
            ListView listView = ((ListAutoScrollListener) this).listView;
            int count = listView.getCount();
            boolean canScroll;
            if (count != 0) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                // Down needs items below the last visible one, or a last child extending past the
                // bottom. Up needs a first visible position above 0, or a first child above the
                // top.
                if (verticalDirection > 0
                        ? firstVisiblePosition + childCount < count
                        || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()
                        : verticalDirection < 0 && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0)) {
                    canScroll = true;
                } else {
                    canScroll = false;
                }
            } else {
                canScroll = false;
            }
            if (canScroll) {
                return true;
            }
        }
        if (horizontalDirection != 0) {
            ListAutoScrollListener listener = (ListAutoScrollListener) this;
        }
        return false;
    }

    /**
     * Sends a cancel event to the target. This will trigger it to reset the state. Note, this just
     * sends a cancel, it does not stop the automatic scrolling.
     */
    public void cancelTouch() {
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now,
                MotionEvent.ACTION_CANCEL, 0, 0, 0);
        target.onTouchEvent(event);
        // The event comes from the MotionEvent pool, so it is recycled once the target has handled
        // it.
        event.recycle();
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // While disabled, touches are never consumed.
        if (!enabled) {
            return false;
        }

        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // A new gesture re-arms the cancel event and the start delay, then falls through so
            // the down position is measured too.
            pendingStart = true;
            delayed = false;
            // fall through
        case MotionEvent.ACTION_MOVE:
            final float touchStartX = event.getX();
            final float touchStartY = event.getY();

            // The edge zone comes from the listened view's size; the speed comes from the target's
            // size.
            final float dx = caculateVelocity(0, touchStartX, v.getWidth(),
                    target.getWidth());
            final float dy = caculateVelocity(1, touchStartY, v.getHeight(),
                    target.getHeight());
            this.scrollState.targetDx = dx;
            this.scrollState.targetDy = dy;

            // Starts only when idle and the target can still scroll in the current direction.
            if (!active && canTargetScroll()) {
                if (activeScroller == null) {
                    activeScroller = new ScrollRunnable();
                }
                active = true;
                animating = true;
                // Only the first start of a gesture waits delayTimeout; later restarts run at
                // once, because delayed is now set.
                if (!delayed && delayTimeout > 0) {
                    ViewUtils.postOnAnimationDelayed(target, activeScroller,
                            delayTimeout);
                } else {
                    activeScroller.run();
                }
                delayed = true;
            }
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            if (animating) {
                active = false;
            } else {
                scrollState.update();
            }
            break;
        default:
            break;
        }
        // Consumes the touch only while scrolling and when consumeTouch is set.
        return consumeTouch && active;
    }

    public static int clampInt(final int value, final int min, final int max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    public static float clampFloat(final float value, final float min,
            final float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /** Helper class provide ramp time for animations. */
    private static class ScrollState {

        /**
         * Time in milliseconds we need to ramp-up, i.e. transition form a non-scrolling state to the
         * scrolling state.
         */
        public int rampUpMs;

        /**
         * Time in ms it takes to ramp-down, i.e. transition from the scrolling state to the
         * non-scrolling state.
         */
        public int rampDownMs;

        /** Internal computed values */
        public float targetDx;
        public float targetDy;
        public float scaleFactor;
        public int effectiveDuration;

        /** When this ramp session started. */
        public long startTime = Long.MIN_VALUE;

        /**
         * When this ramp session ended, or -1 if we are still in it.
         */
        public long endTime = -1;

        /** Last time the val was requested. */
        public long lastUpdateTime = 0;

        public int deltaX = 0;
        public int deltaY = 0;

        public ScrollState() {
        }

        /** Updates the time. */
        public void update() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            // The ramp-down lasts as long as the ramp-up had run, capped at rampDownMs. Example:
            // released 200 ms after start gives 200 ms.
            effectiveDuration = clampInt((int) (now - startTime), 0,
                    rampDownMs);
            scaleFactor = computeInterpolation(now);
            endTime = now;
        }

        /** Will start a new rump on the next time val is requested. */
        public void start2() {
            startTime = AnimationUtils.currentAnimationTimeMillis();
            endTime = -1;
            lastUpdateTime = startTime;
            scaleFactor = 0.5f;
            deltaX = 0;
            deltaY = 0;
        }

        public final float computeInterpolation(long now) {
            float val;
            if (now < startTime) {
                return 0;
            }
            // The ramp-up rises linearly from 0 to 0.5: at 250 of 500 ms the value is 0.25. After
            // the end, it rises from 1 - scaleFactor to 1 over effectiveDuration.
            if (endTime < 0 || now < endTime) {
                val = clampFloat(((float) (now - startTime)) / rampUpMs, 0,
                        1)
                        * 0.5f;
            } else {
                float t1 = scaleFactor;
                val = clampFloat(
                                ((float) (now - endTime)) / effectiveDuration,
                                0.f, 1.f)
                        * t1 + (1.0f - t1);
            }
            return val;
        }
    }

    /**
     * Runnable implement.
     */
    private class ScrollRunnable implements Runnable {

        public ScrollRunnable() {
        }

        @Override
        public void run() {
            // Clearing active ends the reposting loop.
            if (!active) {
                return;
            }

            // The first run after a start begins a new ramp session.
            if (animating) {
                animating = false;
                scrollState.start2();
            }

            // Stops once the whole ramp-down has elapsed.
            if (scrollState.endTime > 0 && AnimationUtils
                    .currentAnimationTimeMillis() > scrollState.endTime
                            + scrollState.effectiveDuration) {
                active = false;
                return;
            }

            if (!canTargetScroll()) {
                active = false;
                return;
            }

            // The target gets one cancel event before the first scroll, so it drops its own
            // handling of the touch.
            if (pendingStart) {
                pendingStart = false;
                cancelTouch();
            }

            if (scrollState.lastUpdateTime == 0) {
                throw new RuntimeException(
                        "Cannot compute scroll delta before calling start()");
            }

            final long now = AnimationUtils.currentAnimationTimeMillis();
            float scale = scrollState.computeInterpolation(now);

            final long elapsed = (now - scrollState.lastUpdateTime);
            scrollState.lastUpdateTime = now;
            // 4s(1 - s) maps the ramp value to a speed factor that is 0 at s = 0, 1 at s = 0.5 and
            // 0 at s = 1. Example: s = 0.25 and 16 ms give dt = 12; with targetDy 0.63 that is
            // (int) 7.56 = 7 px.
            final float dt = elapsed * (scale * 4 + -4 * scale * scale);

            scrollState.deltaX = (int) (scrollState.targetDx * dt);
            scrollState.deltaY = (int) (dt * scrollState.targetDy);

            ListView listView = ((ListAutoScrollListener) AutoScrollListener.this).listView;
            // Only the vertical delta is applied to the list.
            listView.scrollListBy(scrollState.deltaY);

            // Reposts every frame until one of the stop checks above ends the loop.
            ViewUtils.postOnAnimation(target, this);
        }
    }
}
