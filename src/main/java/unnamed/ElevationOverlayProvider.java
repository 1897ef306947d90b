/*
 * Reads elevation overlay settings from theme attributes once at construction and uses them to
 * tint surface-colored values by elevation. compositeOverlay blends the overlay color into the
 * input color by an amount that grows with elevation, then restores the input's original alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

public class ElevationOverlayProvider {
    public final int overlayColor;
    public final boolean overlayEnabled;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayProvider(Context context) {
        boolean enabled;
        int color;
        enabled = FileUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayEnabled = enabled;
        color = FileUtils.resolveInt(context, R.attr.elevationOverlayColor, 0);
        this.overlayColor = color;
        this.surfaceColor = FileUtils.resolveInt(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int compositeOverlay(int i, float f) {
        if (this.overlayEnabled && ColorHelper.withAlpha(i, 255) == this.surfaceColor) {
            // The blend fraction is 0 for non-positive elevation or density, capped at 1; for
            // example f equal to density gives log1p(1) ≈ 0.693, times 4.5 ≈ 3.12, plus 2 ≈ 5.12,
            // over 100 ≈ 0.051.
            float min = (f <= 0.0f || this.density <= 0.0f) ? 0.0f : Math.min(((((float) Math.log1p(f / this.density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            int alpha = Color.alpha(i);
            int blended = FileUtils.blendColors(ColorHelper.withAlpha(i, 255), this.overlayColor, min);
            // Colors other than the surface color, or any color when overlays are disabled, return
            // unchanged.
            return ColorHelper.withAlpha(blended, alpha);
        }
        return i;
    }

    public boolean isOverlayEnabled() {
        return this.overlayEnabled;
    }
}
