/*
 * Configures a swipe-dismiss behavior and pauses or restores a snackbar's timeout around touches.
 * A down touch on the view pauses the timeout through the shared SnackbarManager, and up or cancel
 * restores it. Both calls pass swipeManager as it stands, so it must be set before touches arrive.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar$SnackbarBaseLayout;

public class SwipeDismissController {
    public SnackbarManager.Callback swipeManager;

    public SwipeDismissController(SwipeDismissBehavior<?> swipeDismissBehavior) {
        swipeDismissBehavior.b(0.1f);
        swipeDismissBehavior.a(0.6f);
        swipeDismissBehavior.a(0);
    }

    /**
     * True only for views of the snackbar base layout type.
     */
    public boolean isSnackbar(View view) {
        return view instanceof BaseTransientBottomBar$SnackbarBaseLayout;
    }

    public void handleTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Action 0 is MotionEvent.ACTION_DOWN and 1 and 3 are ACTION_UP and ACTION_CANCEL; any
        // other action returns with no effect.
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                // The shared manager is created lazily in whichever branch runs first.
                if (SnackbarManager.snackbarManager == null) {
                    SnackbarManager.snackbarManager = new SnackbarManager();
                }
                SnackbarManager.snackbarManager.restoreTimeoutIfPaused(swipeManager);
                return;
            }
            return;
        }
        // Pauses only when coordinatorLayout.a returns true for the view and the touch point, so a
        // down elsewhere leaves the timeout running.
        if (coordinatorLayout.a(view, (int) motionEvent.getX(), (int) motionEvent.getY())) {
            if (SnackbarManager.snackbarManager == null) {
                SnackbarManager.snackbarManager = new SnackbarManager();
            }
            SnackbarManager.snackbarManager.pauseTimeout(swipeManager);
        }
    }
}
