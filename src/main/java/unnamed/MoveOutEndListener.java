package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the slide of the exit animation and tells the callback that the exit is over.
 */
public class MoveOutEndListener extends AnimatorListenerAdapter {
    public final ExitAnimator exitAnimator;

    public MoveOutEndListener(ExitAnimator exitAnimator) {
        this.exitAnimator = exitAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This also runs after a cancel, because the adapter's onAnimationEnd follows
        // onAnimationCancel.
        exitAnimator.callback.onExitFinished();
    }
}
