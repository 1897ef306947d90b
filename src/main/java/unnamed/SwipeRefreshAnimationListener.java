/*
 * Finishes a SwipeRefreshLayout animation. When the layout's e flag is set, it makes the layout's
 * CircleProgressDrawable fully opaque, restarts the drawable's animator, may call the d callback,
 * and records w's top in o. When e is clear, it calls the layout's c method instead.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout) {
        this.layout = swipeRefreshLayout;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        if (swipeRefreshLayout.e) {
            swipeRefreshLayout.D.setAlpha(255);
            CircleProgressDrawable circleProgressDrawable = this.layout.D;
            // Cancelling first means the duration set below applies to a fresh start, not to an
            // animation already running.
            circleProgressDrawable.animator.cancel();
            circleProgressDrawable.progressState.commitCurrent();
            CircleProgressDrawable.ProgressState progressState = circleProgressDrawable.progressState;
            // When the trims differ, finishing is set and the animator runs for 666 ms, half the
            // 1332 ms cycle. When they match, the start trim is reset to 0 and the end is
            // committed before the full cycle.
            if (progressState.startTrim != progressState.endTrim) {
                circleProgressDrawable.finishing = true;
                circleProgressDrawable.animator.setDuration(666L);
                circleProgressDrawable.animator.start();
            } else {
                progressState.setStartTrim(0);
                circleProgressDrawable.progressState.commitEnd();
                circleProgressDrawable.animator.setDuration(1332L);
                circleProgressDrawable.animator.start();
            }
            SwipeRefreshLayout swipeRefreshLayout2 = this.layout;
            if (swipeRefreshLayout2.J) {
                SwipeRefreshLayout.b bVar = swipeRefreshLayout2.d;
                if (bVar != null) {
                    bVar.a();
                }
            }
            SwipeRefreshLayout swipeRefreshLayout3 = this.layout;
            swipeRefreshLayout3.o = swipeRefreshLayout3.w.getTop();
            return;
        }
        swipeRefreshLayout.c();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
