/*
 * Clips the web view to a rounded rectangle on every draw. The rectangle is rebuilt from the
 * current scroll offset, so the corners follow the visible area as the page scrolls. Radius
 * defaults to 16 pixels unless RoundView_radius is set in the two- or three-argument constructor.
 */
package com.huawei.discover.library.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.huawei.discover.library.base.R;

/**
 * Function: 圆角WebView
 */
public class RoundWebView extends WebView {
    public Path path = new Path();
    public RectF rect = new RectF();
    public int radius = 16;

    public RoundWebView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int activeX = getScrollX();
        int activeY = getScrollY();
        path.reset();

        // The vertical span follows scrollY, so with scrollY 300 and height 800 the clip covers
        // 300 to 1100 in content coordinates.
        rect.set(0, activeY, getWidth() + activeX, getHeight() + activeY);

        // Eight values give the x and y radius for each of the four corners, so every corner gets
        // the same round shape.
        path.addRoundRect(rect,
                new float[] { radius, radius, radius, radius, radius, radius, radius, radius },
                Path.Direction.CW);

        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public RoundWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        radius = ta.getDimensionPixelSize(R.styleable.RoundView_radius, radius);
        ta.recycle();
    }

    public RoundWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor turns off saving and restoring of the view's instance state.
        setSaveEnabled(false);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView,
                defStyleAttr, 0);
        final int defStyleRes = ta.hasValue(R.styleable.RoundView_radius) ?
                ta.getDimensionPixelSize(R.styleable.RoundView_radius, radius) : radius;
        radius = defStyleRes;
        ta.recycle();
    }
}
