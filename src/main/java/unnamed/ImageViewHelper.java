/*
 * Applies a compat image source and tint to one ImageView. loadFromAttributes fills a missing
 * drawable from srcCompat and passes any tint or tint mode attribute to the view's own setters.
 * setImageResource and the helper's two tint setters change state and then call applyImageTint,
 * which re-tints the current drawable. tintInfo holds what the helper setters requested, tmpInfo
 * is a scratch state reused on each pass, and a non-null imageTint makes applyImageTint try the
 * view's own tint first.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.R;

public class ImageViewHelper {
    public final ImageView imageView;

    public TintState tintInfo;

    public TintState imageTint;
    public TintState tmpInfo;

    public ImageViewHelper(ImageView view) {
        imageView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The styled attributes are recycled in the finally block so the TypedArray is returned
        // even if reading throws.
        StyledAttributes attributes = StyledAttributes.obtain(imageView.getContext(), attrs, R.styleable.AppCompatImageView, defStyleAttr, 0);
        try {
            Drawable imageDrawable = this.imageView.getDrawable();
            // srcCompat is read only when the view has no drawable yet, so a drawable already set
            // takes priority; -1 marks the attribute as absent.
            if (imageDrawable == null) {
                int id = attributes.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1);
                if (id != -1) {
                    imageDrawable = ResourceLoader.getDrawable(this.imageView.getContext(), id);
                    if (imageDrawable != null) {
                        this.imageView.setImageDrawable(imageDrawable);
                    }
                }
            }
            if (imageDrawable != null) {
                DrawableHelper.fixDrawable(imageDrawable);
            }

            if (attributes.hasValue(R.styleable.AppCompatImageView_tint)) {
                this.imageView.setImageTintList(attributes.getColorStateList(R.styleable.AppCompatImageView_tint));
            }

            if (attributes.hasValue(R.styleable.AppCompatImageView_tintMode)) {
                // A missing mode reads as -1, and parseTintMode is given null as its fallback.
                this.imageView.setImageTintMode(DrawableHelper.parseTintMode(attributes.getInt(R.styleable.AppCompatImageView_tintMode, -1), null));
            }
        } finally {
            attributes.typedArray.recycle();
        }
    }

    public void setImageResource(int resId) {
        // 0 is treated as no resource and clears the image.
        if (resId != 0) {
            Drawable d = ResourceLoader.getDrawable(this.imageView.getContext(), resId);
            if (d != null) {
                DrawableHelper.fixDrawable(d);
            }
            this.imageView.setImageDrawable(d);
        } else {
            this.imageView.setImageDrawable(null);
        }
        // Tint is re-applied after the drawable changes so the new one is tinted.
        applyImageTint();
    }

    /**
     * @param tint ColorStateList containing the tint to be applied
     */
    public void setImageTintList(ColorStateList tint) {
        // Created on the first tint call; hasTintList marks the list as set even when tint is
        // null.
        if (tintInfo == null) {
            tintInfo = new TintState();
        }
        this.tintInfo.tintList = tint;
        this.tintInfo.hasTintList = true;

        applyImageTint();
    }

    /**
     * @param tintMode Blending mode used to apply the tint, may be null
     */
    public void setImageTintMode(PorterDuff.Mode tintMode) {
        if (tintInfo == null) {
            tintInfo = new TintState();
        }
        tintInfo.tintMode = tintMode;
        tintInfo.hasTintMode = true;

        applyImageTint();
    }

    public void applyImageTint() {
        Drawable imageDrawable = this.imageView.getDrawable();
        if (imageDrawable != null) {
            DrawableHelper.fixDrawable(imageDrawable);

        }

        if (imageDrawable != null) {
            // If we have a tint to apply, use it
            boolean hasTint = this.imageTint != null;
            if (hasTint) {
                // Copy the view's own tint into the temporary state
                if (this.tmpInfo == null) {
                    this.tmpInfo = new TintState();
                }

                TintState tintInfo = this.tmpInfo;
                // Cleared first so flags from the previous pass do not carry over.
                tintInfo.clear();

                final ColorStateList tintList = this.imageView.getImageTintList();
                if (tintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = tintList;
                }

                final PorterDuff.Mode tintMode = this.imageView.getImageTintMode();
                if (tintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = tintMode;
                }

                // The view's own tint is used only if it has a list or a mode; otherwise fall
                // through to the stored states.
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    DrawableManager.applyTint(imageDrawable, tintInfo,
                            this.imageView.getDrawableState());
                    return;
                }
            }

            // Without an applied view tint, tintInfo from the helper setters wins over imageTint.
            // With no drawable, nothing is tinted.
            if (this.tintInfo != null) {
                DrawableManager.applyTint(imageDrawable, this.tintInfo,
                        this.imageView.getDrawableState());
            } else if (this.imageTint != null) {
                // Otherwise apply the internal tint, if there is one
                DrawableManager.applyTint(imageDrawable, this.imageTint,
                        this.imageView.getDrawableState());
            }
        }
    }
}
