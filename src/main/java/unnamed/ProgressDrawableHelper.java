/*
 * Reads the indeterminate and progress drawables from a ProgressBar's attributes and replaces
 * bitmap content with rounded-corner shapes filled by the bitmap. applyAttributes converts each
 * animation frame and the progress drawable through roundCornerDrawable, sets the results on the
 * bar, and then recycles the typed array. roundCornerDrawable recurses through wrappers and layer
 * lists, so bitmaps nested anywhere in the tree are converted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressDrawableHelper {
    /**
     * Order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable.
     */
    public static final int[] ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public Bitmap tileBitmap;
    public final ProgressBar progressBar;

    public ProgressDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void applyAttributes(AttributeSet attributeSet, int i) {
        Drawable drawableRoundCornerDrawable;
        TintedAttributes attributes = TintedAttributes.obtain(this.progressBar.getContext(), attributeSet, ATTRS, i, 0);
        Drawable indeterminate = attributes.getDrawable(0);
        Drawable drawableRoundCornerDrawable2 = null;
        if (indeterminate != null) {
            ProgressBar progressBar = this.progressBar;
            // An animation is rebuilt frame by frame so that each frame can be converted, keeping
            // its duration and the one-shot flag. A non-animated indeterminate drawable is set
            // unchanged.
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    Drawable drawableRoundCornerDrawable3 = roundCornerDrawable(animationDrawable.getFrame(i2), true);
                    // 10000 is the top of the Drawable level range, so a frame wrapped in a
                    // ClipDrawable draws in full instead of being clipped away.
                    drawableRoundCornerDrawable3.setLevel(10000);
                    animationDrawable2.addFrame(drawableRoundCornerDrawable3, animationDrawable.getDuration(i2));
                }
                animationDrawable2.setLevel(10000);
                drawableRoundCornerDrawable2 = animationDrawable2;
            } else {
                drawableRoundCornerDrawable2 = indeterminate;
            }
            progressBar.setIndeterminateDrawable(drawableRoundCornerDrawable2);
        }
        Drawable progress = attributes.getDrawable(1);
        // The progress drawable is passed with clipping off at the top level, and its layers get
        // their own clip flags in the LayerDrawable branch.
        if (progress != null) {
            drawableRoundCornerDrawable = roundCornerDrawable(progress, false);
        } else {
            drawableRoundCornerDrawable = null;
        }
        if (drawableRoundCornerDrawable != null) {
            this.progressBar.setProgressDrawable(drawableRoundCornerDrawable);
        }
        // Must run after both getDrawable calls, because the typed array cannot be read once it is
        // recycled.
        attributes.typedArray.recycle();
    }

    // Replaces bitmaps with rounded, tiled shapes; progress layers are clipped.
    public final Drawable roundCornerDrawable(Drawable drawable, boolean z) {
        // A wrapper keeps its identity: its inner drawable is converted and put back, and the same
        // wrapper object is returned.
        if (drawable instanceof WrappingDrawable) {
            Drawable wrapped = ((WrappingDrawableImpl) drawable).wrappedDrawable;
            if (wrapped != null) {
                ((WrappingDrawableImpl) drawable).setWrappedDrawable(roundCornerDrawable(wrapped, z));
            }
        } else {
            // Layers are converted into a new LayerDrawable, and their ids are copied by index so
            // lookups by layer id still work.
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int numberOfLayers = layerDrawable.getNumberOfLayers();
                Drawable[] drawableArr = new Drawable[numberOfLayers];
                for (int i = 0; i < numberOfLayers; i++) {
                    int id = layerDrawable.getId(i);
                    // The clip flag for a layer ignores the caller's z: it is true only when the
                    // layer id equals one of the two checked values. For example, layers with ids
                    // other, first, second get false, true, true.
                    boolean z2 = true;
                    if (id != 16908301) {
                        if (id == 16908303) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                    }
                    drawableArr[i] = roundCornerDrawable(layerDrawable.getDrawable(i), z2);
                }
                LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
                for (int i2 = 0; i2 < numberOfLayers; i2++) {
                    layerDrawable2.setId(i2, layerDrawable.getId(i2));
                }
                return layerDrawable2;
            }
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (this.tileBitmap == null) {
                    this.tileBitmap = bitmap;
                }
                // Eight values give an x and a y radius for each of the four corners, 5 px each.
                float[] fArr = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
                ShapeDrawable shapeDrawable2 = new ShapeDrawable(new RoundRectShape(fArr, null, null));
                // The bitmap repeats across the width, and its edge pixels extend down the height.
                shapeDrawable2.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
                // Copies the original color filter so that any tint survives the conversion.
                shapeDrawable2.getPaint().setColorFilter(((BitmapDrawable) drawable).getPaint().getColorFilter());
                // With z set, the shape is wrapped in a ClipDrawable so the drawable's level
                // controls how much of it shows.
                if (z) {
                    drawable = new ClipDrawable(shapeDrawable2, 3, 1);
                } else {
                    drawable = shapeDrawable2;
                }
            }
        }
        // Drawables of any other type are returned as they are.
        return drawable;
    }
}
