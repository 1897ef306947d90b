/*
 * Listener that sets the held HideBottomViewOnScrollBehavior's d field to null once an animation
 * ends. Android also calls onAnimationEnd after a cancel, so a cancelled animation clears it too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public class HideBehaviorAnimatorListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;

    public HideBehaviorAnimatorListener(HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior) {
        this.behavior = hideBottomViewOnScrollBehavior;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.behavior.d = null;
    }
}
