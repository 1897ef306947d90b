/*
 * Fades a ScrollIndicatorView out. From state 1 or 2 it moves to state 3 and animates from the
 * animator's current value to 0 over 500 ms; any other state is left alone.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ValueAnimatorRunnable implements Runnable {
    public final ScrollIndicatorView owner;

    public ValueAnimatorRunnable(ScrollIndicatorView scrollIndicatorView) {
        this.owner = scrollIndicatorView;
    }

    @Override // java.lang.Runnable
    public void run() {
        ScrollIndicatorView scrollIndicatorView = this.owner;
        int i = scrollIndicatorView.state;
        // State 1 cancels the running animation first, so the fade starts from the value it had
        // reached.
        if (i == 1) {
            scrollIndicatorView.fadeAnimator.cancel();
        } else if (i != 2) {
            return;
        }
        this.owner.state = 3;
        ValueAnimator valueAnimator = this.owner.fadeAnimator;
        valueAnimator.setFloatValues((float) ((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
        this.owner.fadeAnimator.setDuration(500);
        this.owner.fadeAnimator.start();
    }
}
