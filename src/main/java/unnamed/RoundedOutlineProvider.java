package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A rounded-rectangle outline of the view's size, for clipping to rounded corners.
 */
public class RoundedOutlineProvider extends ViewOutlineProvider {
    /**
     * A float radius, unlike RoundOutlineProvider, so fractional pixel radii are kept.
     */
    public final float radius;

    public RoundedOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The outline covers the whole view from its top-left corner.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
