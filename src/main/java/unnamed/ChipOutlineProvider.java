/*
 * Supplies a Chip's outline from the drawable that Chip.a returns. With shape theming on, the
 * outline is a rounded rect or a convex path. With it off, the outline is a rounded rect from the
 * corner radius, carrying the drawable's alpha. When there is no drawable, the outline is fully
 * transparent.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * Chip 轮廓提供
 *
 */
public class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @TargetApi(21)
    @Override
    public void getOutline(View view, Outline outline) {
        if (Chip.a(this.chip) != null) {
            ChipDrawable chipDrawable = Chip.a(this.chip);

            if (chipDrawable.isShapeThemingEnabled) {
                // When shadowCompatMode is 2, the outline is left as it was passed in.
                if (chipDrawable.drawableState.shadowCompatMode != 2) {
                    if (chipDrawable.isRoundRect()) {
                        // The radius is the resolved top-left corner size scaled by interpolation.
                        // For example, 16 px at interpolation 0.5 gives an 8 px radius.
                        outline.setRoundRect(chipDrawable.getBounds(), chipDrawable.getTopLeftCornerResolvedSize() * chipDrawable.drawableState.interpolation);
                    } else {
                        chipDrawable.calculatePath(chipDrawable.getBoundsAsRectF(), chipDrawable.path);

                        // A path is set only when it is convex or on API 29 and above. An
                        // IllegalArgumentException from setConvexPath is swallowed, so building
                        // the outline does not throw.
                        if (chipDrawable.path.isConvex() || Build.VERSION.SDK_INT >= 29) {
                            try {
                                outline.setConvexPath(chipDrawable.path);
                            } catch (IllegalArgumentException ignored) {

                            }
                        }
                    }
                }
            } else {
                Rect bounds = chipDrawable.getBounds();
                if (!bounds.isEmpty()) {
                    outline.setRoundRect(bounds, chipDrawable.chipCornerRadius);
                } else {
                    // Empty bounds fall back to a rect at the origin, sized by the drawable's
                    // intrinsic width and height.
                    outline.setRoundRect(0, 0, chipDrawable.getIntrinsicWidth(), chipDrawable.getIntrinsicHeight(), chipDrawable.chipCornerRadius);
                }
                // Drawable alpha runs 0 to 255 and outline alpha 0 to 1, so 128 maps to about 0.5.
                outline.setAlpha(((float) chipDrawable.getAlpha()) / 255.0f);
            }
        } else {
            // Without a chip drawable the outline is made fully transparent.
            outline.setAlpha(0.0f);
        }
    }

}
