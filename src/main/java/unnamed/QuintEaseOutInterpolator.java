/*
 * Quintic ease-out, (t-1)^5 + 1, mapping 0 to 0, 0.5 to 0.96875 and 1 to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuintEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float f) {
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }
}
