/*
 * Shows and hides drawables by adding them to or removing them from the overlay of the view given
 * at construction, which is fetched once and kept.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public class OverlayDrawableHost implements DrawableCallback
{
    public final ViewOverlay overlay;

    public OverlayDrawableHost(View view)
    {
        overlay = view.getOverlay();
    }

    @Override
    public void showDrawable(Drawable drawable)
    {
        overlay.add(drawable);
    }

    @Override
    public void hideDrawable(Drawable drawable)
    {
        overlay.remove(drawable);
    }

}
