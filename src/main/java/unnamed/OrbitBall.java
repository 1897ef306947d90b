/*
 * Draws one labelled ball that circles an ellipse on a wheel, shrinking as its angle carries it
 * toward the far side. The wheel paints in two passes, drawBackHalf and drawFrontHalf. When
 * drawingBall is set, each pass draws the ball only if its current angle falls in that pass's
 * half. Otherwise both passes draw the grow-in through drawProgress. computeBallPosition combines
 * the static HobbyWheelView rotation with this ball's angle and slot to get a centre and radius,
 * and caches the angle used for the half test. setActive restarts the grow-in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.huawei.discover.me.R;

public class OrbitBall extends WheelLayer {
    public static final String TAG = "oE";
    public int alpha = 0;

    public long startTime;
    public String label;

    public float textSize = 10.0f;

    public int angle;

    public int targetAngle;

    public Rect textBounds = new Rect();

    public Paint paint;
    public Context context;
    public int ballColor = -2828849;
    public Bitmap ballBitmap;

    public boolean active = true;

    public float innerScale = 0.5f;

    public AnimModel config;

    public int currentAngleDeg;
    public float outerScale = 1f;

    public int unusedCounter;

    public boolean drawingBall = false;

    public int duration = 800;
    public int slot = 0;
    public float circleScale = 0.9f;
    public float bitmapScale = 0.8f;

    public int progress = 0;


    public OrbitBall(final Context context, final AnimModel config, final String label) {
        this.context = context;
        this.config = config;
        this.label = label;
        if (label != null) {
            if (label.length() == 2) {
                // Label length sets the text size as a fraction of the ball radius: 2 characters
                // give 0.7, 3 give 0.52, and anything else gives 0.6, including labels of 4 or
                // more that drawLabel splits over two lines. A null label keeps 0.8.
                bitmapScale = 0.7f;
            } else if (label.length() == 3) {
                bitmapScale = 0.52f;
            } else {
                bitmapScale = 0.6f;
            }
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        // The ball starts at config.startAngle, and computeBallPosition eases it toward
        // targetAngle while the wheel animates.
        angle = config.startAngle;
        int colorRes;
        int colorIdx = this.config.colorIdx;
        Logger2.debug(TAG, "colorIdx:" + colorIdx);
        // colorIdx chooses the ball bitmap, and any value outside 1 to 4 falls back to the same
        // green as 1.
        switch (colorIdx) {
            case 1:
                colorRes = R.drawable.green_circle;
                break;
            case 2:
                colorRes = R.drawable.blue_circle;
                break;
            case 3:
                colorRes = R.drawable.orange_circle;
                break;
            case 4:
                colorRes = R.drawable.red_orange_circle;
                break;
            default:
                colorRes = R.drawable.green_circle;

        }
        ballBitmap = FileUtils.decodeResource(this.context.getResources(), colorRes);
    }

    /**
     * Restarts the appearance: alpha and progress return to 0 and drawingBall is cleared, so the
     * following frames go through drawProgress again.
     */
    public void setActive(boolean value) {
        alpha = 0;
        active = value;
        drawingBall = false;
        startTime = System.currentTimeMillis();
        progress = 0;
        Logger2.debug(TAG, "setActive:" + value);
    }

    @Override
    public void drawBackHalf(final Canvas canvas) {

        if (active) {
            if (drawingBall) {
                // Angles from 180 to 359 give a negative sine, which places the ball above the
                // centre at its smaller scale, so it belongs to the back pass.
                if (currentAngleDeg >= 180 && currentAngleDeg < 360) {
                    drawBall(canvas);
                }
            } else {
                drawProgress(canvas);
            }
        } else {
            // An inactive ball only logs and draws nothing in either pass.
            if (config.targetAngle >= 180 && config.startAngle < 360) {
                Logger2.debug(TAG, "drawDefault");
            }
        }
    }

    public final void drawBall(final Canvas canvas) {
        Logger2.debug(TAG, "drawBall:" + label + "  currAngle:" + angle);
        int[] pos = computeBallPosition();
        int diameter = pos[2] * 2;
        // The bitmap is scaled to a diameter of 2r and offset by r so it sits centred on the
        // computed point. A new scaled bitmap is created on every frame.
        canvas.drawBitmap(Bitmap.createScaledBitmap(ballBitmap, diameter, diameter, true), pos[0] - pos[2], pos[1] - pos[2], paint);
        textSize = pos[2] * bitmapScale;
        drawLabel(canvas, label, pos[0], pos[1]);
    }

    public final void drawProgress(final Canvas canvas) {
        int[] pos = computeBallPosition();
        // Progress is a percentage. For example, progress 40 gives alpha 102, and a radius of 50
        // becomes (int)(50*0.4+1) = 21. The +1 keeps the radius at 1 or more at progress 0,
        // because createScaledBitmap rejects a zero size.
        alpha = 255 * progress / 100;
        pos[2] = (int) (pos[2] * progress / 100f + 1f);
        Logger2.debug(TAG, "pos[0]:" + pos[0] + "  pos[1]:" + pos[1] + " pos[2]:" + pos[2] + "  progress:" + progress);

        paint.setColor(ballColor);
        paint.setAlpha(255);
        // A solid backing circle at 0.9 of the radius is drawn at full opacity beneath the fading
        // bitmap.
        canvas.drawCircle(pos[0], pos[1], pos[2] * circleScale, paint);
        // Clamps alpha for a progress above 100, which would otherwise push it past 255.
        if (alpha > 255) {
            alpha = 255;
        }
        paint.setAlpha(alpha);
        int diameter = pos[2] * 2;
        canvas.drawBitmap(Bitmap.createScaledBitmap(ballBitmap, diameter, diameter, true), pos[0] - pos[2], pos[1] - pos[2], paint);
        // The text size follows the current radius, so the label grows along with the ball.
        textSize = pos[2] * bitmapScale;
        drawLabel(canvas, label, pos[0], pos[1]);
    }

    @Override
    public void drawFrontHalf(final Canvas canvas) {

        if (active) {
            if (drawingBall) {
                if (currentAngleDeg >= 0 && currentAngleDeg < 180) {
                    drawBall(canvas);
                }
            } else {
                drawProgress(canvas);
            }

        } else {
            if (config.targetAngle >= 0 && config.startAngle < 180) {
                Logger2.debug(TAG, "drawDefault");
            }
        }
    }

    public void drawLabel(final Canvas canvas, final String label, final int x, final int y) {
        // setColor with full alpha also overrides the fade alpha that drawProgress left on the
        // shared paint.
        paint.setColor(Color.argb(255, 255, 255, 255));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        if (label == null) {
            return;
        }

        // Labels of 4 or more characters are split after the second character and the rest goes on
        // a second line, lowered by its bounds height. Each line is centred horizontally by half
        // its own width.
        if (label.length() >= 4) {
            String l1 = label.substring(0, 2);
            String l2 = label.substring(2);
            paint.getTextBounds(l1, 0, l1.length(), textBounds);
            canvas.drawText(l1, x - textBounds.width() / 2, y, paint);
            paint.getTextBounds(l2, 0, l2.length(), textBounds);
            canvas.drawText(l2, x - textBounds.width() / 2, y + textBounds.height(), paint);
        } else {
            paint.getTextBounds(label, 0, label.length(), textBounds);
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

            // Shorter labels are centred vertically on y. For example, with top -20 and bottom 5
            // the integer arithmetic gives y - 2 + 10 = y + 8.
            int baseline = (int) (y - fontMetrics.bottom / 2 - fontMetrics.top / 2);
            canvas.drawText(label, x - textBounds.width() / 2, baseline, paint);
        }
    }

    public final int[] computeBallPosition() {
        float val;

        // While the wheel animates, each call moves angle by HobbyWheelView.progress of its
        // remaining distance to targetAngle. For example, angle 0, target 90 and progress 0.5 give
        // 45. Each slot adds a further 45 degrees.
        if (HobbyWheelView.animating) {
            angle = (int) (angle + (targetAngle - angle) * HobbyWheelView.progress);
            val = (HobbyWheelView.getRotation() + (float) angle + slot * 45) % 360.0f;
            Logger2.debug(TAG, "relPos:" + val);
        } else {
            val = (HobbyWheelView.getRotation() + (float) angle + slot * 45) % 360.0f;
        }

        // The truncated angle is kept so the two draw passes can decide which half the ball is in.
        currentAngleDeg = (int) val;

        // Position on an ellipse; the sine of the angle also scales the ball to suggest depth.
        int[] p = new int[3];
        // The angle is converted from degrees to radians. Halving width and height makes the
        // ellipse span exactly config.width by config.height around the centre.
        double rad = val * 2.0f * Math.PI / 360.0;
        double x = config.width * Math.cos(rad) / 2;
        double y = config.height * Math.sin(rad) / 2;

        float depth = (float) Math.sin(rad);

        float maxScale = outerScale / 2;
        float minScale = innerScale / 2;
        // The scale runs from innerScale at the far point to outerScale at the near point. With
        // the defaults, a sine of 1 gives 0.25 + 0.75 = 1.0, a sine of -1 gives 0.5, and a sine of
        // 0 gives 0.75.
        float scale = (maxScale - minScale) * depth + (minScale + maxScale);

        p[0] = (int) x + config.centerX;
        p[1] = (int) y + config.centerY;
        p[2] = (int) (config.radius * scale);

        return p;

    }
}
