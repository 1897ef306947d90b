/*
 * A corner size that scales with the height of the bounds instead of being a fixed value.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class HeightRatioCorner implements CornerSize {
    public final float ratio;

    public HeightRatioCorner(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // For example, a ratio of 0.25 on bounds 80 pixels tall gives a corner size of 20.
        return this.ratio * bounds.height();
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (this == other) {
            result = true;
        } else if ((other instanceof HeightRatioCorner)) {
            // Two instances with the same ratio are equal.
            if (this.ratio == ((HeightRatioCorner) other).ratio) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.ratio});
    }
}
