/*
 * Interpolates Float animation values linearly and snaps any result below 0.1 to exactly 0. For
 * example, 0.05 becomes 0, so a fading alpha reaches full transparency.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class FloatThresholdEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator;

    public FloatThresholdEvaluator(FloatingActionButtonImpl floatingActionButtonImpl1) {
        super();
        this.floatEvaluator = new FloatEvaluator();
    }

    @Override
    public Object evaluate(float alphaAnimFraction, Object startFloat, Object endFloat) {
        // Start and end values must be Float objects, or the cast fails.
        float mAlpha = this.floatEvaluator.evaluate(alphaAnimFraction, (Float)startFloat, (Float)endFloat);
        return mAlpha < 0.1F ? 0.0F : mAlpha;
    }
}
