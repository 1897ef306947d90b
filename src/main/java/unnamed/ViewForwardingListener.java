/*
 * Touch listener that turns a long press or drag on an anchor view into touches on a popup's list.
 * On down it posts two delayed tasks: one stops the parent from intercepting at the tap timeout,
 * and one starts forwarding at a shortened long-press timeout. Moving beyond the view plus touch
 * slop starts forwarding at once. While forwarding, each event is moved into the list's
 * coordinates and passed to it. Forwarding ends on up, on cancel or when the list refuses the
 * event, and then dismissPopup runs. Subclasses supply the popup and whether it is showing.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * An abstract {@link View.OnTouchListener} that forwards touch events from a view to the list
 * of a popup.
 */
public abstract class ViewForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {

    /** Scaled touch slop, used for detecting movement outside bounds. */
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public final View view;

    /** Temporary data structure used to hold on-screen coordinates. */
    public final int[] location;

    /** Whether touch events are currently being forwarded. */
    public boolean handled;

    /** Identifier of the pointer that started the gesture. */
    public int pointerId;
    /**
     * Created on the first down and reused; posted for tapTimeout after each down.
     */
    public Runnable pendingPressRunnable;
    /**
     * Created on the first down and reused; posted for longPressTimeout after each down.
     */
    public Runnable longPressRunnable;

    /**
     * Starts forwarding once the long-press timeout has passed.
     */
    private class LongPressRunnable implements Runnable {
        public LongPressRunnable() {
        }

        @Override
        public void run() {
            final ViewForwardingListener listener = ViewForwardingListener.this;
            listener.cancelPendingRunnables();

            final View view = listener.view;
            // Forwarding starts only if the view is enabled, not long-clickable and the popup
            // shows; the constructor makes the view long-clickable, so that flag must be cleared
            // before this can take effect.
            if (view.isEnabled() && !view.isLongClickable() && listener.isPopupShowing()) {
                // Don't let the parent intercept the following events.
                view.getParent().requestDisallowInterceptTouchEvent(true);

                // Make sure we cancel any ongoing drags.
                final long now = SystemClock.uptimeMillis();
                final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                view.onTouchEvent(cancel);
                cancel.recycle();
                // The next onTouch call takes the forwarding branch.
                listener.handled = true;
            }
        }
    }

    private class ParentInterceptRunnable implements Runnable {
        public ParentInterceptRunnable() {
        }

        @Override
        public void run() {
            final ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    public ViewForwardingListener(View view) {
        this.location = new int[2];
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the system long-press and tap timeouts: with 500 and 100 ms this is (500 +
        // 100) / 2 = 300 ms, sooner than a normal long press.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + this.tapTimeout) / 2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final boolean wasHandled = this.handled;
        final boolean handled;
        if (wasHandled) {
            // We're currently handling events.
            final View view2 = this.view;
            final MenuPopup2 popup = getPopup();
            final boolean forwarded;
            if (popup != null && popup.isShowing()) {
                final PopupListView popupListView = (PopupListView) popup.getListView();
                if (popupListView != null && popupListView.isShown()) {
                    // The copy is moved from anchor coordinates to screen coordinates and then to
                    // list coordinates. Example: a touch at (10,20) in a view at screen (100,200),
                    // over a list at (50,300), arrives at (60,-80).
                    final MotionEvent upEvent = MotionEvent.obtainNoHistory(motionEvent);
                    final int[] location = this.location;
                    view2.getLocationOnScreen(location);
                    upEvent.offsetLocation((float) location[0], (float) location[1]);
                    final int[] location2 = this.location;
                    popupListView.getLocationOnScreen(location2);
                    upEvent.offsetLocation((float) (-location2[0]), (float) (-location2[1]));
                    final boolean onForwardedEvent = popupListView.onForwardedEvent(upEvent, this.pointerId);
                    upEvent.recycle();
                    // Forwarding stays on only while the list accepts the event and it is not up
                    // (1) or cancel (3).
                    final int maskedAction = motionEvent.getActionMasked();
                    forwarded = (onForwardedEvent && maskedAction != 1 && maskedAction != 3);
                } else {
                    forwarded = false;
                }
            } else {
                forwarded = false;
            }
            // Because || short-circuits, dismissPopup runs only when forwarding stops; the version
            // here returns true, so handled then equals forwarded.
            handled = (forwarded || !this.dismissPopup());
        } else {
            final View view3 = this.view;
            boolean forwarded = false;
            if (view3.isEnabled()) {
                final int maskedAction = motionEvent.getActionMasked();
                switch (maskedAction) {
                    case 0: {
                        // Action 0 is down: remember the first pointer and post both delayed
                        // tasks.
                        this.pointerId = motionEvent.getPointerId(0);
                        if (this.pendingPressRunnable == null) {
                            this.pendingPressRunnable = new ParentInterceptRunnable();
                        }
                        view3.postDelayed(this.pendingPressRunnable, (long) this.tapTimeout);
                        if (this.longPressRunnable == null) {
                            this.longPressRunnable = new LongPressRunnable();
                        }
                        view3.postDelayed(this.longPressRunnable, (long) this.longPressTimeout);
                        break;
                    }
                    case 1:
                    case 3: {
                        // Up or cancel before the timeouts removes both tasks, so a short tap
                        // never starts forwarding.
                        this.cancelPendingRunnables();
                        break;
                    }
                    case 2: {
                        // Action 2 is move; an index below 0 means the tracked pointer is absent,
                        // and that event is ignored.
                        final int pointerIndex = motionEvent.findPointerIndex(this.pointerId);
                        if (pointerIndex >= 0 && !pointIsWithinView(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex), touchSlop, view3)) {
                            this.cancelPendingRunnables();
                            view3.getParent().requestDisallowInterceptTouchEvent(true);
                            forwarded = true;
                        }
                        break;
                    }
                }
            }
            // Movement alone is not enough; the popup must already be showing.
            if (forwarded && this.isPopupShowing()) {
                handled = true;
            } else {
                handled = false;
            }
            if (handled) {
                // A synthetic cancel ends the view's own handling of the gesture that is now being
                // forwarded.
                final long now = SystemClock.uptimeMillis();
                final MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                this.view.onTouchEvent(event);
                event.recycle();
            }
        }
        this.handled = handled;
        // Also true for the event that ends forwarding, so the view still consumes it.
        return handled || wasHandled;
    }

    public abstract MenuPopup2 getPopup();

    public abstract boolean isPopupShowing();

    public final void cancelPendingRunnables() {
        if (this.longPressRunnable != null) {
            this.view.removeCallbacks(this.longPressRunnable);
        }
        if (this.pendingPressRunnable != null) {
            this.view.removeCallbacks(this.pendingPressRunnable);
        }
    }

    public boolean dismissPopup() {
        final MenuPopup2 popup = this.getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    private static boolean pointIsWithinView(final float n, final float n2, final float n3, final View view) {
        final float n4 = -n3;
        // True when the point lies inside the view's local bounds grown by slop on every side; a
        // view 100 px wide with slop 8 accepts x from -8 up to, but not including, 108.
        return n >= n4 && n2 >= n4 && n < view.getRight() - view.getLeft() + n3 && n2 < n3 + (view.getBottom() - view.getTop());
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Detaching clears forwarding, sets the pointer id to -1 and removes the pending
        // tap-timeout task.
        this.handled = false;
        this.pointerId = -1;
        if (this.pendingPressRunnable != null) {
            this.view.removeCallbacks(this.pendingPressRunnable);
        }
    }
}
