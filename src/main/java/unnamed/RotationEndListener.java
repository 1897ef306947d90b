package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the spin of the exit animation: the image then slides to its target.
 */
public class RotationEndListener extends AnimatorListenerAdapter {
    public final ExitAnimator exitAnimator;

    public RotationEndListener(ExitAnimator exitAnimator) {
        this.exitAnimator = exitAnimator;
    }

    /**
     * Also runs after a cancelled spin, because Animator reports the end after a cancel.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        exitAnimator.moveOut();
    }
}
