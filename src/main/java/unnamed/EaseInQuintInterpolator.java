/*
 * Eases timing as input to the fifth power: 0.5 maps to 0.03125, so motion starts slowly.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseInQuintInterpolator implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float input) {
        return input * input * input * input * input;
    }
}
