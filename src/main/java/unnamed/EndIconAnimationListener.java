/*
 * When the animation it listens to ends, hides the end icon of the delegate's textInputLayout, so
 * the icon stays shown until the animation has finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconAnimationListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;

    public EndIconAnimationListener(ClearTextEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        delegate.textInputLayout.setEndIconVisible(false);
    }
}
