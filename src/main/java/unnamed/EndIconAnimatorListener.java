/*
 * Animator listener that makes the owning controller's layout show its end icon as soon as an
 * animation starts; other events keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final EndIconController owner;

    public EndIconAnimatorListener(EndIconController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.layout.setEndIconVisible(true);
    }
}
