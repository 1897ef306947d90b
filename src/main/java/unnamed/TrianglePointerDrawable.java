/*
 * Draws a filled down-pointing arrow: a shaft from the top edge into a 45-degree head whose tip is
 * at the bottom centre and whose arms reach the side midpoints. The path is rebuilt only when the
 * bounds size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class TrianglePointerDrawable extends BasePaintDrawable {
    public int cachedHeight = 0;
    public int cachedWidth = 0;
    public Path path = new Path();

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (this.cachedWidth != width || this.cachedHeight != height) {
            // Thickness scales with the width, truncated to whole pixels.
            float thickness = (float) (width * 30 / 225);
            this.path.reset();
            // 0.70710677 is cos 45°, so diagonal is the offset of a 45° edge one thickness away,
            // and slantOffset equals thickness × √2.
            float diagonal = 0.70710677f * thickness;
            float slantOffset = thickness / 0.70710677f;
            this.path.moveTo(((float) width) / 2.0f, (float) height);
            float right = (float) width;
            float bottom = (float) height;
            this.path.lineTo(0.0f, bottom / 2.0f);
            float middleY = bottom / 2.0f;
            this.path.lineTo(diagonal, middleY - diagonal);
            Path currentPath = this.path;
            float middleX = right / 2.0f;
            float halfThickness = thickness / 2.0f;
            float shaftLeft = middleX - halfThickness;
            // For a 225 × 225 box: thickness 30, slantOffset about 42.4, so the shaft meets the
            // head at y ≈ 225 − 42.4 − 15 = 167.6.
            float shaftBottom = (bottom - slantOffset) - halfThickness;
            currentPath.lineTo(shaftLeft, shaftBottom);
            this.path.lineTo(shaftLeft, 0.0f);
            this.path.lineTo(middleX + halfThickness, 0.0f);
            this.path.lineTo(middleX + halfThickness, shaftBottom);
            this.path.lineTo(right - diagonal, middleY - diagonal);
            this.path.lineTo(right, middleY);
            this.path.close();
            this.cachedWidth = width;
            this.cachedHeight = height;
        }
        canvas.drawPath(this.path, this.paint);
    }
}
