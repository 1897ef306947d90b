package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the first phase of the exit animation (the shrink): the image then spins in place.
 */
public class ExitAnimatorListener extends AnimatorListenerAdapter {
    public final ExitAnimator exitAnimator;

    public ExitAnimatorListener(ExitAnimator exitAnimator) {
        this.exitAnimator = exitAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs when the shrink is cancelled, because the framework calls onAnimationEnd after
        // a cancel, so the rotation follows in either case.
        exitAnimator.startRotation();
    }
}
