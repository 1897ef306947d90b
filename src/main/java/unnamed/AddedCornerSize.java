/*
 * Wraps another corner-size source and adds a fixed float adjustment to whatever it computes for a
 * rectangle, clamping the sum at zero. The constructor flattens chains of these wrappers, so each
 * instance wraps a source that is not itself an AddedCornerSize.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * 在另一个角尺寸上加上固定的调整值，结果不小于 0
 *
 */
public final class AddedCornerSize implements EdgeTreatment {

    public final EdgeTreatment other;

    public final float adjustment;

    /**
     * Example: wrapping (2, base) inside (3, ...) yields one instance with adjustment 5 around
     * base.
     */
    public AddedCornerSize(float adjustment, EdgeTreatment other) {
        // 展开嵌套的实例并累加调整值
        while (other instanceof AddedCornerSize) {
            adjustment += ((AddedCornerSize) other).adjustment;
            other = ((AddedCornerSize) other).other;
        }
        this.other = other;
        this.adjustment = adjustment;
    }

    @Override
    public float a(RectF rectF) {
        // A base size of 4 with adjustment -6 gives 0, not -2.
        return Math.max(0f, this.other.a(rectF) + adjustment);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AddedCornerSize)) {
            return false;
        }
        AddedCornerSize that = (AddedCornerSize) o;
        return other.equals(that.other) && adjustment == that.adjustment;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {other, adjustment});
    }
}
