/*
 * Draws the content of the PathTracker base, then erases the rectangle in bounds from it, since
 * fillPaint uses DST_OUT and clears the pixels it covers. The erase needs an offscreen target, so
 * draw either puts the host View on a hardware layer or saves a canvas layer and restores it
 * afterwards. setBounds only invalidates when a coordinate actually changes, so repeated equal
 * bounds cause no redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class RoundedBackgroundDrawable extends PathTracker {
  public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public final RectF bounds;

  /**
   * Value returned by saveLayer, used to restore the canvas; only meaningful when there is no host
   * View.
   */
  public int saveCount;

  public RoundedBackgroundDrawable() {
    this(null);
  }

  public RoundedBackgroundDrawable(ShapeAppearance shapeAppearanceModel) {
   super(shapeAppearanceModel == null ? new ShapeAppearance() : shapeAppearanceModel);
    fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    fillPaint.setColor(Color.WHITE);
    // DST_OUT with white fill removes the destination where the rect is drawn; the colour only
    // supplies full alpha.
    fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    bounds = new RectF();
  }

  public void setBounds(float x1, float y1, float x2, float y2) {
    if (x1 != bounds.left
        || y1 != bounds.top
        || x2 != bounds.right
        || y2 != bounds.bottom) {
      bounds.set(x1, y1, x2, y2);
      invalidateSelf();
    }
  }

  public void setBounds(RectF bounds) {
    setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
  }

  @Override
  public void draw(Canvas canvas) {
    // The rect is cut out of the drawn content, either on the host view's hardware layer
    // or on a separately saved layer.
    Drawable.Callback callback = getCallback();
    if (isHostView(callback)) {
      View view = ((View) callback);
      if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      }
    } else {
      saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
    }
    super.draw(canvas);
    canvas.drawRect(bounds, fillPaint);

    // The check is repeated so a restore only happens after a layer was saved.
    if (!isHostView(getCallback())) {
      canvas.restoreToCount(saveCount);
    }
  }

  public final boolean isHostView(Drawable.Callback callback) {
    return callback instanceof View;
  }
}
