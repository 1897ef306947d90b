/*
 * Draws the image as a circle or a rounded rectangle, chosen by the RoundView type attribute read
 * in the three-argument constructor. The other constructors funnel into that one and then create
 * the paint. For the circle and round types, onDraw renders the drawable into a view-sized bitmap
 * through drawableToBitmap and paints it with a bitmap shader. Any other type value falls back to
 * plain matrix drawing. In circle mode, onMeasure also forces a square size so the circle fits.
 */
package com.huawei.discover.library.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.huawei.discover.library.base.R;

/**
 * Function: 圆角图片
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Values 1 and 2 match the integers read from RoundView_type; any other value, including the
     * default 0, draws a normal image.
     */
    private final int TYPE_CIRCLE = 1;
    private final int TYPE_ROUND = 2;
    public Paint paint;
    public int type = 0;
    /**
     * Corner radius in pixels for the round type, replaced by RoundView_radius when that attribute
     * is set.
     */
    public int radius = 16;

    /**
     * Goes through the three-argument constructor with null attributes, so type and radius keep
     * their defaults unless the theme supplies them.
     */
    public RoundImageView(Context context) {
        this(context, null, 0);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        Matrix matrix = getImageMatrix();
        if (drawable == null) {
            return;
        }
        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }
        // With no matrix and no top or left padding, the drawable is drawn as is, without any
        // circle or round shape.
        if ((matrix == null) && (getPaddingTop() == 0) && (getPaddingLeft() == 0)) {
            drawable.draw(canvas);
            return;
        }
        // Saving the count first lets restoreToCount undo both the padding clip and the translate
        // together.
        int saveCount = canvas.getSaveCount();
        canvas.save();
        if (getCropToPadding()) {
            final int scrollX = getScrollX();
            final int scrollY = getScrollY();
            canvas.clipRect(scrollX + getPaddingLeft(), scrollY + getPaddingTop(),
                    scrollX + getRight() - getLeft() - getPaddingRight(),
                    scrollY + getBottom() - getTop() - getPaddingBottom());
        }
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (type == TYPE_CIRCLE) {
            Bitmap bmp = drawableToBitmap(drawable);
            // The bitmap has the view's size, so shader pixels line up with canvas coordinates,
            // and CLAMP repeats the edge pixels outside it.
            paint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The radius is half the width; onMeasure makes width equal height here, so a 120 by
            // 120 view gets centre (60, 60) and radius 60.
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, getWidth() / 2.0f, paint);
        } else if (type == TYPE_ROUND) {
            Bitmap bmp = drawableToBitmap(drawable);
            paint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The earlier translate already applies the left and top padding, so the rectangle
            // starts at the origin and spans the content area.
            RectF rectF = new RectF(0, 0,
                    getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom());
            // The same radius is used for x and y, so each corner is a quarter circle of that many
            // pixels.
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else {
            if (matrix != null) {
                canvas.concat(matrix);
            }
            drawable.draw(canvas);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (type == TYPE_CIRCLE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Takes the smaller measured side for both, so a 200 by 120 result becomes 120 by 120.
            int width = Math.min(getMeasuredHeight(), getMeasuredWidth());
            setMeasuredDimension(width, width);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * drawable转bitmap
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A new ARGB_8888 bitmap is made on every draw; createBitmap throws if the view width or
        // height is still 0.
        Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Matrix w = getImageMatrix();
        if (w != null) {
            // Applying the image matrix keeps the scale type's positioning inside the bitmap, the
            // same way the plain branch of onDraw does.
            canvas.concat(w);
        }
        drawable.draw(canvas);
        return bmp;
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView,
                defStyleAttr, 0);
        // Falls back to 0, the plain image, when the attribute is absent.
        final int defStyleRes = ta.hasValue(R.styleable.RoundView_type) ?
                ta.getInt(R.styleable.RoundView_type, 0) : 0;
        type = defStyleRes;
        // getDimensionPixelSize converts the dimension to whole pixels, so a value in dp scales
        // with screen density.
        this.radius = ta.hasValue(R.styleable.RoundView_radius) ?
                ta.getDimensionPixelSize(R.styleable.RoundView_radius, radius) : radius;
        ta.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }
}
