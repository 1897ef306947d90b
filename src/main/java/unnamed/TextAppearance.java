/*
 * Reads a text appearance style once into final fields and applies them to a TextPaint.
 * ensureTypeface builds a fallback typeface at once from the family name or typefaceIndex, while
 * loadFont asks DrawableUtil.loadFont for the font resource and reports through a FontCallback.
 * Once fontLoadFailed is set, later loadFont calls skip the load and hand back the fallback
 * typeface with true. updateDrawState applies the fallback right away, starts the font load
 * through a PaintCallback and sets colour and shadow from the paint's drawableState.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import com.google.android.material.R;

public class TextAppearance {

  private static final String TAG = "TextAppearance";

  public final float textSize;

  public final String fontFamily;

  public final int fontResId;

  public final int textStyle;

  public final int typefaceIndex;

  public final float shadowDx;

  public final float shadowDy;

  public final float shadowRadius;

  public final ColorStateList textColor;

  public final ColorStateList shadowColor;

  public boolean fontLoadFailed = false;

  public Typeface typeface;

  public TextAppearance(Context context, int id) {
    final TypedArray a =
        context.obtainStyledAttributes(id, R.styleable.TextAppearance);
    textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, 0);
    textColor = FileUtils.getColorStateListFromArray(context, a, R.styleable.TextAppearance_android_textColor);
    FileUtils.getColorStateListFromArray(context, a, R.styleable.TextAppearance_android_textColorHint);
    FileUtils.getColorStateListFromArray(context, a, R.styleable.TextAppearance_android_textColorLink);
    textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
    // Default 1 maps to SANS_SERIF in ensureTypeface.
    typefaceIndex = a.getInt(R.styleable.TextAppearance_android_typeface, 1);
    // The library's fontFamily attribute wins over android:fontFamily when both are present.
    int fontFamilyIndex =
        a.hasValue(R.styleable.TextAppearance_fontFamily)? R.styleable.TextAppearance_fontFamily: R.styleable.TextAppearance_android_fontFamily;
    // Stays 0 when the attribute is a plain family name rather than a font resource.
    fontResId = a.getResourceId(fontFamilyIndex, 0);
    fontFamily = a.getString(fontFamilyIndex);
    a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
    shadowColor = FileUtils.getColorStateListFromArray(context, a, R.styleable.TextAppearance_android_shadowColor);
    shadowDx = a.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
    shadowDy = a.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
    shadowRadius = a.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);
    // The TypedArray must be recycled after its last read and not used again.
    a.recycle();
  }

  public void loadFont(Context context,
      final FontCallback callback) {
    ensureTypeface();
    // Without a resource id there is nothing to load, so it counts as failed and the callback gets
    // the fallback at once.
    if(fontResId == 0) {
      fontLoadFailed = true;
    }

    if(fontLoadFailed) {
      callback.onFontRetrieved(typeface, true);
      return;
    }

    try {
      DrawableUtil.loadFont(context, fontResId, new FontCallbackWrapper(this, callback), null);
    } catch (Resources.NotFoundException e) {
      fontLoadFailed = true;
      callback.onFontRetrievalFailed(1);
    } catch (Exception e) {
      Log.d(TAG, StringUtils2.builder("Error loading font ")
            .append(fontFamily).toString(), e);
      fontLoadFailed = true;
      callback.onFontRetrievalFailed(-3);
    }
  }

  /**
   * A named family is tried first; otherwise typefaceIndex picks 1 sans serif, 2 serif, 3
   * monospace, anything else the default. For example, no family, index 2 and textStyle BOLD give
   * Typeface.create(SERIF, BOLD).
   */
  public final void ensureTypeface() {
    if(typeface == null && fontFamily != null) {
      typeface = Typeface.create(fontFamily, textStyle);
    }

    if (typeface == null) {
      switch (typefaceIndex) {
        case 1:
          typeface = Typeface.SANS_SERIF;
          break;
        case 2:
          typeface = Typeface.SERIF;
          break;
        case 3:
          typeface = Typeface.MONOSPACE;
          break;
        default:
          typeface = Typeface.DEFAULT;
          break;
      }
      typeface = Typeface.create(typeface, textStyle);
    }
  }

  public void updateDrawState(Context context,
      TextPaint drawState, FontCallback callback) {
    FileUtils.isFeatureDisabled();
    ensureTypeface();
    applyFontToPaint(drawState, typeface);
    loadFont(context, new PaintCallback(this, drawState, callback));
    ColorStateList textColor = this.textColor;
    // The colour matches the paint's drawableState, falling back to the default colour, or black
    // when no colour was set.
    drawState.setColor(
        textColor != null
            ? textColor.getColorForState(drawState.drawableState, textColor.getDefaultColor())
            : Color.BLACK);
    float shadowRadius = this.shadowRadius;
    float shadowDx = this.shadowDx;
    float shadowDy = this.shadowDy;
    ColorStateList shadowColor = this.shadowColor;
    // With no shadow colour the shadow is transparent, so the radius and offsets show nothing.
    drawState.setShadowLayer(
        shadowRadius,
        shadowDx,
        shadowDy,
        shadowColor != null
            ? shadowColor.getColorForState(drawState.drawableState, shadowColor.getDefaultColor())
            : Color.TRANSPARENT);
  }

  public void applyFontToPaint(TextPaint paint,
      Typeface font) {
    paint.setTypeface(font);

    // Fake the styles the typeface itself does not provide
    int fake = textStyle & ~font.getStyle();
    // For example, textStyle BOLD_ITALIC (3) with a bold font (1) gives fake 3 & ~1 = 2, so only
    // italic is faked, by a skew of -0.25.
    paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
    paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
    paint.setTextSize(textSize);
  }
}
