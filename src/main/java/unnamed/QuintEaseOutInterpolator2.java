/*
 * Quintic ease-out f(t) = (t-1)^5 + 1: f(0)=0, f(1)=1 and f(0.5)=0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuintEaseOutInterpolator2 implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float shifted = input - 1.0F;
        return shifted * shifted * shifted * shifted * shifted + 1.0F;
    }
}
