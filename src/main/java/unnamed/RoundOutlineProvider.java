package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outlines a view as a rectangle with rounded corners of the given radius in pixels.
 */
public class RoundOutlineProvider extends ViewOutlineProvider {
    public final int radius;

    public RoundOutlineProvider(int radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The view's size is read at each call, so the outline follows a resize once outlines are
        // invalidated.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
