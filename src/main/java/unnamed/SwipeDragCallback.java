/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior through drag-helper callbacks.
 * Capturing a view records the pointer and the view's starting left edge, and every later step
 * measures against that start. Positions are clamped to one view width in the allowed direction,
 * and alpha fades as the view moves right of the start. On release the view settles either back to
 * the start or off to one side. The behavior supplies the direction, the thresholds and the drag
 * helper that animates the settle.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDragCallback extends DragHelper.Callback {

    /**
     * -1 means no pointer holds the view, and it is reset to -1 on release.
     */
    public int activePointerId;
    /**
     * Left edge at capture time, used as the origin for clamping, dismiss distance and fading.
     */
    public int originalLeft;

    public final SwipeDismissBehavior behavior;

    public SwipeDragCallback(SwipeDismissBehavior behavior) {
        this.activePointerId = -1;
        this.behavior = behavior;
    }

    @Override
    public void onViewCaptured(View child, int activePointerId) {
        this.activePointerId = activePointerId;
        this.originalLeft = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            // Keeps ancestors from intercepting the touch stream while this view is dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Accepts any pointer while none is active, otherwise only the active one, and in both
        // cases only views the behavior allows to be dismissed.
        return (this.activePointerId == -1 || this.activePointerId == pointerId) && this.behavior.canSwipeDismissView(child);
    }

    @Override
    public void onViewDragStateChanged(int state) {
        SwipeDismissBehavior dismissBehavior = this.behavior;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top blocks all vertical movement.
        return child.getTop();
    }

    @Override
    public void onViewReleased(View child, float xVel, float yVel) {
        boolean dismiss = false;
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        // With a fling, direction alone decides. swipeDirection 2 dismisses on any non-zero
        // velocity, 0 needs motion toward the end (right in LTR, left in RTL), and 1 needs motion
        // toward the start. Any other value never dismisses on a fling.
        if (xVel != 0.0F) {
            boolean isRtl = ViewCompatHelper.getLayoutDirection(child) == 1;
            int swipeDirection = this.behavior.swipeDirection;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                if (isRtl) {
                    if (xVel < 0.0F) {
                        dismiss = true;
                    }
                } else if (xVel > 0.0F) {
                    dismiss = true;
                }
            } else if (swipeDirection == 1) {
                if (isRtl) {
                    if (xVel > 0.0F) {
                        dismiss = true;
                    }
                } else if (xVel < 0.0F) {
                    dismiss = true;
                }
            }
        } else {
            // Without velocity, distance decides. Width 400 and dragDismissThreshold 0.5 give 200,
            // so a drag of 250 either way dismisses and a drag of 150 does not.
            int finalLeft = child.getLeft() - this.originalLeft;
            int minDismissDistance = Math.round((float)child.getWidth() * this.behavior.dragDismissThreshold);
            dismiss = Math.abs(finalLeft) >= minDismissDistance;
        }

        int finalLeft;
        if (dismiss) {
            // A dismissed view leaves by a full width on the side it was moved to. A view exactly
            // at its start goes right.
            finalLeft = child.getLeft();
            if (finalLeft < this.originalLeft) {
                finalLeft = this.originalLeft - childWidth;
            } else {
                finalLeft = this.originalLeft + childWidth;
            }
        } else {
            finalLeft = this.originalLeft;
        }

        // If the helper still has motion to run, a SettleRunnable is posted to continue it on
        // later frames, carrying the dismiss result.
        if (this.behavior.viewDragHelper.settleCapturedViewAt(finalLeft, child.getTop())) {
            ViewCompatHelper.postOnAnimation(child, this.behavior.new SettleRunnable(child, dismiss));
        } else if (dismiss) {
            SwipeDismissBehavior dismissBehavior = this.behavior;
        }
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // The reported range is the view width, matching the span the horizontal clamp allows on
        // each side.
        return child.getWidth();
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int min;
        int max;
        boolean isRtl = ViewCompatHelper.getLayoutDirection(child) == 1;
        int swipeDirection = this.behavior.swipeDirection;
        // swipeDirection 0 allows movement only toward the end side and 1 only toward the start
        // side. Any other value allows a full width both ways. RTL (layout direction 1) swaps left
        // and right.
        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                max = this.originalLeft + child.getWidth();
            }
        } else if (swipeDirection == 1) {
            if (isRtl) {
                min = this.originalLeft;
                max = this.originalLeft + child.getWidth();
            } else {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft;
            }
        } else {
            min = this.originalLeft - child.getWidth();
            max = this.originalLeft + child.getWidth();
        }

        // With originalLeft 0, width 300 and swipeDirection 0 in LTR, a left of -40 clamps to 0
        // and 350 clamps to 300.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        // Alpha bounds are measured rightward from the start edge. With originalLeft 0, width 400,
        // start 0.1 and end 0.6, alpha is 1 up to 40 and 0 from 240. Left 140 gives 1 - 100/200 =
        // 0.5. Positions left of the start keep alpha 1.
        float startAlphaDistance = (float)this.originalLeft + (float)child.getWidth() * this.behavior.alphaStartSwipeDistance;
        float endAlphaDistance = (float)this.originalLeft + (float)child.getWidth() * this.behavior.alphaEndSwipeDistance;
        if ((float)left <= startAlphaDistance) {
            child.setAlpha(1.0F);
        } else if ((float)left >= endAlphaDistance) {
            child.setAlpha(0.0F);
        } else {
            float distance = 1.0F - ((float)left - startAlphaDistance) / (endAlphaDistance - startAlphaDistance);
            child.setAlpha(SwipeDismissBehavior.clamp(0.0F, distance, 1.0F));
        }
    }
}
