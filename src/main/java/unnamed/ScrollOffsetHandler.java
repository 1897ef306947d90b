/*
 * Scroll hook that maps a vertical offset onto a corner curve and always reports itself as not
 * scrollable.
 */
package unnamed;

public class ScrollOffsetHandler {
    public void onScrollOffset(float dy, float totalUnconsumed, float velocityY, CornerCurve mCornerCurve) {
        // Only dy is used, as the x coordinate, with y fixed at 0.
        mCornerCurve.lineTo(dy, 0.0F);
    }

    public boolean canScroll() {
        return false;
    }
}
