package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * One orbit of the hobby wheel: an ellipse around (centerX, centerY), width by height. Its upper
 * half (angles 180 to 360, where the bubbles pass behind the photo) is the back half.
 */
public class WheelSector extends WheelLayer {
    public int centerX;
    public int centerY;
    public int width;
    public int height;
    public Paint paint;
    public RectF oval;

    public WheelSector(int centerX, int centerY, int width, int height) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        // Halves are float, so odd sizes stay exact. For example, centre (100, 50) with 81 by 40
        // gives left 59.5, top 30, right 140.5, bottom 70.
        oval = new RectF(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        // Alpha 0x33 is 51 of 255, about 20% opaque black.
        paint.setColor(Color.argb(0x33, 0x00, 0x00, 0x00));
    }

    @Override
    public void drawBackHalf(Canvas canvas) {
        // Android angles grow clockwise from 3 o'clock, so 180 to 360 is the upper half.
        canvas.drawArc(oval, 180.0f, 180.0f, false, paint);
    }

    @Override
    public void drawFrontHalf(Canvas canvas) {
        // 0 to 180 sweeps through the bottom, the half in front of the photo.
        canvas.drawArc(oval, 0.0f, 180.0f, false, paint);
    }
}
