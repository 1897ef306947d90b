/*
 * Builds and keeps the layered background of a MaterialButton from its styled attributes.
 * loadFromAttributes reads insets, corner radius, stroke, tint and ripple values. It then either
 * tints the button's own background, or assembles surface, shape and mask drawables into a stack
 * wrapped in the insets. The getters reach back into that stack by fixed layer positions.
 * setShapeAppearance and updateStrokeColors therefore only affect drawables after
 * loadFromAttributes has built them; before that, or when android:background was given, no layers
 * exist and they change nothing visible.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;

public class MaterialButtonHelper {
    /**
     * Selects the ripple layout, where layerDrawable holds a RippleDrawable whose layer 0 is the
     * inset-wrapped surface/shape stack.
     */
    public static final boolean useRippleDrawable = true;
    /**
     * Insets come from the android:inset* attributes, default 0; each one both shrinks the drawn
     * background and is added to the padding.
     */
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    /**
     * Root of the built background; it stays null if android:background was set or
     * loadFromAttributes has not run.
     */
    public LayerDrawable layerDrawable;
    public oq shapeAppearance;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public final MaterialButton materialButton;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleColor;
    public Drawable maskDrawable;
    public int cornerRadius;
    public boolean checkable;
    /**
     * When true, the surface layer's stroke uses colorSurface; otherwise its stroke color is 0.
     */
    public boolean surfaceStroke = false;
    /**
     * True when android:background was supplied, in which case no layered drawables are built.
     */
    public boolean backgroundSet = false;
    public boolean shapeSet = false;

    public MaterialButtonHelper(MaterialButton materialButton, oq shapeAppearance) {
        this.materialButton = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Must run before the getters can find any drawables, since it is the only method here that
     * assigns layerDrawable.
     */
    public void loadFromAttributes(TypedArray typedArray) {
        this.insetLeft = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
        this.insetRight = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
        this.insetTop = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
        this.insetBottom = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);
        if (typedArray.hasValue(R.styleable.MaterialButton_cornerRadius)) {
            int dimensionPixelSize = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, -1);
            this.cornerRadius = dimensionPixelSize;
            // On a first call no layers exist yet, so setShapeAppearance only stores the new
            // value; the drawables built below pick it up.
            setShapeAppearance(this.shapeAppearance.a(dimensionPixelSize));
            this.shapeSet = true;
        }
        this.strokeWidth = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
        this.tintMode = xk.a(typedArray.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        this.backgroundTint = xk.a(this.materialButton.getContext(), typedArray, R.styleable.MaterialButton_backgroundTint);
        this.strokeColor = xk.a(this.materialButton.getContext(), typedArray, R.styleable.MaterialButton_strokeColor);
        this.rippleColor = xk.a(this.materialButton.getContext(), typedArray, R.styleable.MaterialButton_rippleColor);
        this.checkable = typedArray.getBoolean(R.styleable.MaterialButton_android_checkable, false);
        int elevation = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_elevation, 0);
        // Padding is captured before the background is replaced so the final call can use the
        // original padding plus the insets.
        int paddingStart = bf.s(this.materialButton);
        int paddingTop = this.materialButton.getPaddingTop();
        int paddingEnd = bf.r(this.materialButton);
        int paddingBottom = this.materialButton.getPaddingBottom();
        // With an explicit background only the tint list and mode are applied to it, and no layers
        // are built.
        if (typedArray.hasValue(R.styleable.MaterialButton_android_background)) {
            this.backgroundSet = true;
            this.materialButton.setSupportBackgroundTintList(this.backgroundTint);
            this.materialButton.setSupportBackgroundTintMode(this.tintMode);
        } else {
            MaterialButton materialButton = this.materialButton;
            // The main shape layer is filled with backgroundTint and stroked with strokeWidth and
            // strokeColor.
            jq shapeDrawable = new jq(this.shapeAppearance);
            shapeDrawable.a(this.materialButton.getContext());
            ColorStateList colorStateList = this.backgroundTint;
            shapeDrawable.setTintList(colorStateList);
            if (this.tintMode != null) {
                shapeDrawable.setTintMode(this.tintMode);
            }
            shapeDrawable.a(this.strokeWidth, this.strokeColor);
            // The surface layer has a fill tint of 0 and sits under the shape layer, showing only
            // its stroke.
            jq surfaceDrawable = new jq(this.shapeAppearance);
            surfaceDrawable.setTint(0);
            surfaceDrawable.a(this.strokeWidth, this.surfaceStroke ? xk.a((View) this.materialButton, R.attr.colorSurface) : 0);
            Drawable background;
            if (useRippleDrawable) {
                // A RippleDrawable uses the mask's shape, not its color, to clip the ripple to the
                // button outline.
                this.maskDrawable = new jq(this.shapeAppearance);
                this.maskDrawable.setTint(-1);
                ColorStateList rippleList = Yp.b(this.rippleColor);
                Drawable[] drawableArr = {surfaceDrawable, shapeDrawable};
                // Order matters: surface at index 0, shape at index 1, matching what
                // getShapeDrawable reads.
                LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
                InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
                // Stored as layerDrawable because RippleDrawable extends LayerDrawable; its
                // content layer is the InsetDrawable.
                this.layerDrawable = new RippleDrawable(rippleList, insetDrawable, this.maskDrawable);
                background = this.layerDrawable;
            } else {
                this.maskDrawable = new Xp(new Xp.a(new jq(this.shapeAppearance)));
                this.maskDrawable.setTintList(Yp.b(this.rippleColor));
                this.layerDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable, this.maskDrawable});
                background = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            }
            materialButton.setInternalBackground(background);
            // Elevation can be set only now, because the shape is found through layerDrawable,
            // which was assigned just above.
            jq backgroundShapeDrawable = getBackgroundShapeDrawable();
            if (backgroundShapeDrawable != null) {
                backgroundShapeDrawable.a((float) elevation);
            }
        }
        // Adds each captured padding to its inset, e.g. paddingTop 8 with insetTop 6 gives 14.
        bf.a(this.materialButton, paddingStart + this.insetLeft, paddingTop + this.insetTop, paddingEnd + this.insetRight, paddingBottom + this.insetBottom);
    }

    public jq getBackgroundShapeDrawable() {
        return getShapeDrawable(false);
    }

    public final jq getSurfaceShapeDrawable() {
        return getShapeDrawable(true);
    }

    /**
     * If the background shape is missing, the surface stroke is skipped too, so nothing changes
     * before layers exist.
     */
    public final void updateStrokeColors() {
        jq backgroundShapeDrawable = getBackgroundShapeDrawable();
        jq surfaceShapeDrawable = getSurfaceShapeDrawable();
        if (backgroundShapeDrawable != null) {
            backgroundShapeDrawable.a(this.strokeWidth, this.strokeColor);
            if (surfaceShapeDrawable != null) {
                surfaceShapeDrawable.a(this.strokeWidth, this.surfaceStroke ? xk.a((View) this.materialButton, R.attr.colorSurface) : 0);
            }
        }
    }

    // Layer 0 holds the surface drawable, layer 1 the background shape drawable.
    public final jq getShapeDrawable(boolean isSurface) {
        LayerDrawable layerDrawable = this.layerDrawable;
        // A null or empty stack yields null, which every caller checks before use.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            if (useRippleDrawable) {
                // Ripple path: RippleDrawable layer 0 is the InsetDrawable, whose inner
                // LayerDrawable holds surface and shape.
                return (jq) ((LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!isSurface ? 1 : 0);
            }
            return (jq) this.layerDrawable.getDrawable(!isSurface ? 1 : 0);
        }
        return null;
    }

    /**
     * In both layouts this returns maskDrawable: index 1 of the two-layer RippleDrawable (content,
     * mask) or index 2 of the three-layer plain stack.
     */
    public sq getInnerDrawable() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.layerDrawable.getNumberOfLayers() > 2) {
                return (sq) this.layerDrawable.getDrawable(2);
            }
            return (sq) this.layerDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * Keeps the new appearance and pushes it into the background shape, surface shape and mask so
     * all outlines match; each drawable not yet built is skipped.
     */
    public void setShapeAppearance(oq shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getBackgroundShapeDrawable() != null) {
            jq backgroundShapeDrawable = getBackgroundShapeDrawable();
            final oq shapeAppearance2 = shapeAppearance;
            backgroundShapeDrawable.c.a = shapeAppearance2;
            // Invalidating makes the drawable redraw with the new shape.
            backgroundShapeDrawable.invalidateSelf();
        }
        if (getSurfaceShapeDrawable() != null) {
            jq surfaceShapeDrawable = getSurfaceShapeDrawable();
            final oq shapeAppearance3 = shapeAppearance;
            surfaceShapeDrawable.c.a = shapeAppearance3;
            surfaceShapeDrawable.invalidateSelf();
        }
        if (getInnerDrawable() != null) {
            getInnerDrawable().setShapeAppearanceModel(shapeAppearance);
        }
    }
}
