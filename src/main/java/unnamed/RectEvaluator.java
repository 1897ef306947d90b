/*
 * Interpolates Rect animation values edge by edge. It can write into one reusable Rect instead of
 * allocating a new Rect for each frame.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator {
    /**
     * When set, every evaluate call overwrites and returns this same object, so a caller that
     * keeps a result must copy it before the next frame.
     */
    public Rect reusableRect;
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect startRect = (Rect) startValue;
        Rect endRect = (Rect) endValue;
        // Each edge moves linearly, and the int cast truncates toward zero. Left moving from 0 to
        // 100 at fraction 0.25 gives 25, and a delta of -10 at 0.25 gives -2.
        int left = startRect.left + (int)((endRect.left - startRect.left) * fraction);
        int top = startRect.top + (int)((endRect.top - startRect.top) * fraction);
        int right = startRect.right + (int)((endRect.right - startRect.right) * fraction);
        int bottom = startRect.bottom + (int)((endRect.bottom - startRect.bottom) * fraction);
        Rect newRect;
        if (reusableRect == null) {
            newRect = new Rect(left, top, right, bottom);
        } else {
            reusableRect.set(left, top, right, bottom);
            newRect = reusableRect;
        }
        return newRect;
    }

}
