/*
 * Shows a text field's end icon, using the cancel drawable and the clear-text description, and
 * fades or scales it in and out. a() installs the icon, its click, attach and state listeners, and
 * builds two animations: a show set and a fade-out. The show set plays a 150 ms scale from 0.8 to
 * 1 together with a 100 ms alpha from 0 to 1. The fade-out is a 100 ms alpha from 1 to 0.
 * animateToState switches between the two animations, so a() must run first because the animators
 * are created there.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public class ClearTextEndIconDelegate extends hr {
    /**
     * Show animation; null until a() runs.
     */
    public AnimatorSet animatorSet;
    /**
     * Hide animation; null until a() runs.
     */
    public ValueAnimator fadeOutAnimator;

    public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    public final TextWatcher textWatcher =
            new ClearTextWatcher(this);

    public final View.OnFocusChangeListener focusChangeListener =
            new ClearTextFocusListener(this);

    /**
     * Kept as fields so that a() registers this delegate's single instance of each listener with
     * the layout.
     */
    public final TextInputLayout.b editTextAttachListener =
            new EndIconListener(this);

    public final TextInputLayout.c layoutStateListener =
            new EndIconStateListener(this);

    @Override
    public void a() {
        a.setEndIconDrawable(oa.b(b, R.drawable.mtrl_ic_cancel));
        a.setEndIconContentDescription(a.getResources().getText(R.string.clear_text_end_icon_content_description));

        a.setEndIconOnClickListener(new ClearTextClickListener(this));

        a.a(editTextAttachListener);
        a.a(layoutStateListener);

        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
        scaleAnimator.setInterpolator(Gm.d);
        scaleAnimator.setDuration(150);
        scaleAnimator.addUpdateListener(new ScaleAnimatorUpdateListener(this));
        // The alpha rises over 100 ms while the scale runs for 150 ms, so the set finishes after
        // 150 ms.
        ValueAnimator alphaAnimator = createAnimator(0.0f, 1.0f);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator, alphaAnimator);
        animatorSet.addListener(new EndIconAnimatorListener(this));

        fadeOutAnimator = createAnimator(1.0f, 0.0f);
        fadeOutAnimator.addListener(new EndIconAnimationListener(this));
    }

    @Override
    public void a(boolean isEndIconVisible) {
        // Reacts only when the layout has suffix text set.
        if (a.getSuffixText() == null) {
            return;
        }
        animateToState(isEndIconVisible);
    }

    public final void animateToState(boolean shouldBeVisible) {
        // Jump to the end state when the icon is already in the requested state
        boolean shouldSkipAnimation = a.i() == shouldBeVisible;
        if (shouldBeVisible) {
            // Cancels the opposite animation first, so the two animations never drive the icon at
            // the same time.
            fadeOutAnimator.cancel();
            animatorSet.start();
            if (shouldSkipAnimation) {
                // Ending right after starting snaps to the final values. For example, if the icon
                // is already shown, it lands at scale 1 and alpha 1 with no visible motion.
                animatorSet.end();
            }
        } else {
            animatorSet.cancel();
            fadeOutAnimator.start();
            if (shouldSkipAnimation) {
                fadeOutAnimator.end();
            }
        }
    }

    /**
     * Shared builder for the alpha animations: 100 ms long, using the Gm.a interpolator and the
     * given values, such as (1, 0) for the fade-out.
     */
    public final ValueAnimator createAnimator(float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(Gm.a);
        animator.setDuration(100);
        animator.addUpdateListener(new AlphaAnimatorUpdateListener(this));
        return animator;
    }
}
