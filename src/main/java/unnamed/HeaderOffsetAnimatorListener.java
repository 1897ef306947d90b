/*
 * Animator listener that, on each frame, passes the animator's current value, the coordinator
 * layout and the app bar layout to the behavior's c method.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 头部偏移动画更新监听器
 *
 */
public class HeaderOffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout.BaseBehavior behavior;

    public final CoordinatorLayout coordinatorLayout;

    public final AppBarLayout appBarLayout;

    public HeaderOffsetAnimatorListener(AppBarLayout.BaseBehavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animated value is cast to Integer, so the animator must produce int values or this
        // cast throws on the first update.
        this.behavior.c(
                this.coordinatorLayout,
                this.appBarLayout,
                (Integer) animator.getAnimatedValue()
        );
    }

}
