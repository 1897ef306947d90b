package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the ads SDK's window image view: shows through its frame the part of a tall ad
 * picture that its vertical offset selects.
 */
public class NativeWindowImageView extends ImageView {
    private int windowOffset;

    public NativeWindowImageView(Context context) {
        this(context, null);
    }

    public NativeWindowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public static void setImage(NativeWindowImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static int getWindowOffset(NativeWindowImageView view) {
        return view.windowOffset;
    }

    /**
     * Moves the picture up by the offset (bounded by the picture's height), so that part shows.
     */
    public static void applyWindowOffset(NativeWindowImageView view, int offset) {
        view.windowOffset = offset;
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return;
        }
        int max = Math.max(0, drawable.getIntrinsicHeight() - view.getHeight());
        Matrix matrix = new Matrix();
        matrix.setTranslate(0, -Math.min(Math.max(offset, 0), max));
        view.setImageMatrix(matrix);
    }

    public void setWindowOffset(int offset) {
        applyWindowOffset(this, offset);
    }
}
