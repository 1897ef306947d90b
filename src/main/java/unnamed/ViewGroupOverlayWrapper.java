/*
 * Implements ViewCallback over the overlay of one ViewGroup, which is taken once in the
 * constructor. Showing adds a drawable or view to the overlay, and hiding removes it. Overlay
 * content is drawn above the group's children and takes no part in layout.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class ViewGroupOverlayWrapper implements ViewCallback {
    public final ViewGroupOverlay overlay;

    public ViewGroupOverlayWrapper(ViewGroup viewGroup) {
        this.overlay = viewGroup.getOverlay();
    }

    @Override // unnamed.ViewCallback
    public void showDrawable(Drawable drawable) {
        this.overlay.add(drawable);
    }

    @Override // unnamed.ViewCallback
    public void hideDrawable(Drawable drawable) {
        this.overlay.remove(drawable);
    }

    @Override // unnamed.ViewCallback
    public void show(View view) {
        this.overlay.add(view);
    }

    @Override // unnamed.ViewCallback
    public void hide(View view) {
        this.overlay.remove(view);
    }
}
