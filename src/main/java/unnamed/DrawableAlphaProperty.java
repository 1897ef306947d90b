/*
 * Exposes a Drawable's alpha as an Integer Property named drawableAlphaCompat, so property
 * animators can fade a drawable through the shared DRAWABLE_ALPHA instance. Both get and set go
 * straight to the drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();
    public final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public Integer get(Drawable drawable) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Drawable alpha runs from 0 (transparent) to 255 (opaque).
        return drawable.getAlpha();
    }

    @Override
    public void set(Drawable drawable, Integer alpha) {
        int sdkInt = Build.VERSION.SDK_INT;
        // The Integer is unboxed here, so a null alpha throws NullPointerException.
        drawable.setAlpha(alpha);
    }
}
