package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Callback for showing or hiding a drawable image.
 */
public interface DrawableCallback {

    void hideDrawable(Drawable image);

    void showDrawable(Drawable image);
}
