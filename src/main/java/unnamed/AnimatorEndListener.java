/*
 * Clears the owner's running-animator reference when an animation ends, but only if the finished
 * animator is still the one recorded there.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {

    public final StateAnimatorController owner;

    public AnimatorEndListener(StateAnimatorController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.owner.runningAnimator == animation) {
            this.owner.runningAnimator = null;
        }
    }
}
