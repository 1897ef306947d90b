/*
 * Animator update listener that, on each frame, unboxes the animator's current value and passes it
 * to a member of the wrapped TextInputLayout. The animator must produce Float values, or the cast
 * fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.textfield.TextInputLayout;

public class HintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextInputLayout layout;

    public HintAnimatorListener(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.layout.Ea.c(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
