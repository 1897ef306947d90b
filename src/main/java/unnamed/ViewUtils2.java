/*
 * Static view helpers that pick a transform implementation once, when the class loads:
 * TransformImplApi29 from API 29, otherwise TransformImplLegacy. Translation-alpha reads and frame
 * updates go through that choice, and the factories wrap a view in overlay and transform-info
 * helpers.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public class ViewUtils2 {

    public static TransformImpl impl;

    public static final Property<View, Float> translationAlpha;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TransformImplApi29();
        } else {
            impl = new TransformImplLegacy();
        }


        translationAlpha = new TranslationAlphaProperty(Float.class, "translationAlpha");
        new ClipBoundsProperty(Rect.class, "clipBounds");
    }

    public static OverlayHelper createOverlay(View view) {
        return new OverlayHelperImpl(view);
    }

    public static TransformInfo createTransformInfo(View view) {
        return new TransformInfoImpl(view);
    }

    public static float getTranslationAlpha(View view) {
        return impl.getTranslationAlpha(view);
    }

    /**
     * Left, top, right and bottom are passed unchanged to the chosen implementation.
     */
    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        impl.setLeftTopRightBottom(view, i, i2, i3, i4);
    }

}
