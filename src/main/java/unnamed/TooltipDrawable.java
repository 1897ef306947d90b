/*
 * Draws a tooltip shape with centered text and keeps it inside the visible window frame of an
 * anchor view. attachToView records the anchor's screen x and visible display frame and registers
 * a layout-change listener. calculateXOffset uses that data to shift the drawing horizontally when
 * its bounds would cross either frame edge. On each bounds change the edge treatment is rebuilt
 * with the opposite shift, clamped to the shape's width. Intrinsic size comes from padded text
 * width and text size, with minimums as floors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.R$attr;
import com.google.android.material.R$style;

public class TooltipDrawable extends PathTracker implements TooltipTextHelper.Callback {
   public final Context context;
   public final Paint.FontMetrics fontMetrics;
   public final View.OnLayoutChangeListener layoutListener;
   /**
    * Anchor's left edge in screen pixels from the latest updateAnchorPosition.
    */
   public int anchorX;
   public int cornerRadius;
   public int edgeMargin;
   public int horizontalPadding;
   public final TooltipTextHelper textHelper;
   /**
    * Reused for the anchor window's visible display frame; all zero until updateAnchorPosition
    * first fills it.
    */
   public final Rect screenFrame;
   public CharSequence text;
   public int minHeight;
   public int minWidth;

   public static void updateAnchor(TooltipDrawable drawable, View anchorView) {
      drawable.updateAnchorPosition(anchorView);
   }

   public void attachToView(View anchorView) {
      // A null anchor is ignored, and earlier anchor data stays as it was.
      if (anchorView == null) {
         return;
      }

      updateAnchorPosition(anchorView);
      anchorView.addOnLayoutChangeListener(layoutListener);
   }

   public void detachFromView(View anchorView) {
      if (anchorView == null) {
         return;
      }

      // Pass the same view given to attachToView, or the listener stays registered on it.
      anchorView.removeOnLayoutChangeListener(layoutListener);
   }

   public final void updateAnchorPosition(View anchorView) {
      int[] anchorLocation = new int[2];
      // getLocationOnScreen fills [x, y]; only x is kept because the offsets here are horizontal.
      anchorView.getLocationOnScreen(anchorLocation);
      anchorX = anchorLocation[0];
      anchorView.getWindowVisibleDisplayFrame(screenFrame);
   }

   @Override
   public void draw(Canvas canvas) {
      canvas.save();
      float xOffset = calculateXOffset();
      double radius = cornerRadius;
      // Shifts by the edge offset and up by r√2 − r before the base shape draws, e.g. about 4.14
      // px for a radius of 10.
      canvas.translate(xOffset, (float)(-(radius * Math.sqrt((double)2.0F) - (double)cornerRadius)));
      super.draw(canvas);
      if (text != null) {
         Rect bounds = getBounds();
         float centerY = bounds.centerY();
         textHelper.textPaint.getFontMetrics(fontMetrics);
         // Centers the text vertically, e.g. with ascent −20, descent 6 and a center of 50 the
         // baseline is 50 − (−14)/2 = 57.
         int textStart = (int)(centerY - (fontMetrics.descent + fontMetrics.ascent) / 2.0F);
         // With a text appearance set, the paint gets the drawable's current state and the
         // appearance is reapplied before each text draw.
         if (textHelper.textAppearance != null) {
            textHelper.textPaint.drawableState = getState();
            textHelper.updateTextAppearance(context);
         }

         // The paint is center-aligned in the constructor, so x is the bounds' center.
         canvas.drawText(text, 0, text.length(), (float)bounds.centerX(), (float)textStart, textHelper.textPaint);
      }

      canvas.restore();
   }

   @Override
   public int getIntrinsicHeight() {
      // The larger of text size and minHeight, truncated.
      return (int)Math.max(textHelper.textPaint.getTextSize(), (float)minHeight);
   }

   @Override
   public int getIntrinsicWidth() {
      float v = (float)(horizontalPadding * 2);
      float ftw;
      if (text == null) {
         ftw = 0.0F;
      } else {
         ftw = textHelper.measureText(text.toString());
      }

      // Padding counts on both sides, e.g. padding 16, text 80 and minWidth 100 give max(32 + 80,
      // 100) = 112.
      return (int)Math.max(v + ftw, (float)minWidth);
   }

   // Shifts the tooltip back inside the visible frame when it would overflow either edge.
   public final float calculateXOffset() {
      int offset;
      // E.g. frame right 1080, bounds right 200, anchorX 900 and margin 16 give −36, moving the
      // drawing 36 px left.
      if (screenFrame.right - getBounds().right - anchorX - edgeMargin < 0) {
         offset = screenFrame.right - getBounds().right - anchorX - edgeMargin;
      } else {
         // E.g. frame left 0, bounds left 0, anchorX 4 and margin 16 give 12, moving it 12 px
         // right; zero or less means no shift.
         if (screenFrame.left - getBounds().left - anchorX + edgeMargin <= 0) {
            return 0.0F;
         }

         offset = screenFrame.left - getBounds().left - anchorX + edgeMargin;
      }

      return (float)offset;
   }

   public final ScrollOffsetHandler buildEdgeTreatment() {
      // Negated so the edge treatment moves opposite to the drawing's shift.
      float xOffset = -calculateXOffset();
      double width = getBounds().width();
      double radius = cornerRadius;
      // Half of the width minus r√2, e.g. width 200 and radius 10 give about 92.9, the limit on
      // either side.
      float maxXOffset = (float)(width - radius * Math.sqrt((double)2.0F)) / 2.0F;
      return new TriangleEdgeTreatment(new FixedCornerSize(cornerRadius), Math.min(Math.max(xOffset, -maxXOffset), maxXOffset));
   }

   @Override
   public void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      // The offset depends on the bounds, so the appearance is rebuilt with a new edge treatment
      // each time they change.
      ShapeAppearance.Builder builder = shapeState.appearance.toBuilder();
      builder.edgeTreatment = buildEdgeTreatment();
      ShapeAppearance appearanceModel = builder.build();
      shapeState.appearance = appearanceModel;
      invalidateSelf();
   }

   @Override
   public boolean onStateChange(int[] stateSet) {
      return super.onStateChange(stateSet);
   }

   public void setText(CharSequence text) {
      // Equal text, null to null included, does nothing; otherwise the helper is marked changed
      // and a redraw is requested.
      if (!TextUtils.equals(this.text, text)) {
         this.text = text;
         textHelper.textChanged = true;
         invalidateSelf();
      }

   }

   @Override
   public void onInvalidated() {
      // Redraws when the text helper reports a change.
      invalidateSelf();
   }

   static {
      int defaultStyle = R$style.Widget_MaterialComponents_Tooltip;
      int tooltipStyle = R$attr.tooltipStyle;
   }

   public TooltipDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      fontMetrics = new Paint.FontMetrics();
      textHelper = new TooltipTextHelper(this);
      layoutListener = new AnchorLayoutListener(this);
      screenFrame = new Rect();
      this.context = context;
      // Text paint density follows the display, and center alignment lets draw place text at the
      // bounds' center x.
      textHelper.textPaint.density = context.getResources().getDisplayMetrics().density;
      textHelper.textPaint.setTextAlign(Paint.Align.CENTER);
   }
}
