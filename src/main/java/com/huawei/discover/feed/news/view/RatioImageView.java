/*
 * An ImageView that can take its height from its measured width using two integer weights read
 * from layout attributes, and that starts or stops an animated GIF drawable as window focus and
 * visibility change. While attached with a GIF drawable the view is registered with
 * ListenerRegistry2. Detaching stops a running GIF and always unregisters the view.
 */
package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.huawei.discover.feed.R;

import unnamed.ListenerRegistry2;
import unnamed.Logger2;

/**
 * <p>支持按图片宽高比例设置宽高的ImageView</p>
 */
public class RatioImageView extends ImageView implements ListenerRegistry2.Listener {

    /**
     * Width part of the ratio; any value of zero or less turns ratio sizing off in onMeasure, and
     * heightWeight works the same way.
     */
    public int widthWeight;

    public int heightWeight;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Both weights start at -1 before the attributes are read, so a layout that omits either
        // weight, or the one-argument constructor with null attrs, leaves ratio sizing off.
        widthWeight = -1;
        heightWeight = -1;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        widthWeight = typedArray.getInt(R.styleable.RatioImageView_widthWeight, widthWeight);
        heightWeight = typedArray.getInt(R.styleable.RatioImageView_heightWeight, heightWeight);
        typedArray.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Drawable currentDrawable = getDrawable();
        // Only a GIF drawable present at attach time registers the view; a drawable set later is
        // not registered here.
        if (currentDrawable != null && currentDrawable instanceof GifDrawable) {
            Logger2.info("RatioImageView", "onAttachedToWindow GifDrawable");
            ListenerRegistry2.addListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Drawable currentDrawable = getDrawable();
        if (currentDrawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) currentDrawable;
            if (gifDrawable.isRunning()) {
                Logger2.info("RatioImageView", "onDetachedFromWindow, stop gif");
                gifDrawable.stop();
            }
        }
        // Removal runs whatever the drawable is, so a view that never registered is also passed to
        // removeListener.
        ListenerRegistry2.removeListener(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to width × heightWeight ÷ widthWeight in integer math, multiplying
        // first: width 1080 with weights 16:9 gives 1080*9/16 = 607 px, measured EXACTLY.
        if (heightWeight > 0 && widthWeight > 0) {
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec)
                            * heightWeight / widthWeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Drawable currentDrawable = getDrawable();
        // A GIF plays only while the window has focus and the view and all its ancestors are
        // shown; every other case stops it, and start or stop is skipped when the GIF is already
        // in that state.
        if (currentDrawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) currentDrawable;
            if (hasWindowFocus) {
                if (isShown()) {
                    if (!gifDrawable.isRunning()) {
                        gifDrawable.start();
                        Logger2.info("RatioImageView", "Has windowFocus and visible, start gif");
                    }
                } else if (gifDrawable.isRunning()) {
                    gifDrawable.stop();
                    Logger2.info("RatioImageView", "Has windowFocus and invisible, stop gif");
                }
            } else if (gifDrawable.isRunning()) {
                gifDrawable.stop();
                Logger2.info("RatioImageView", "No windowFocus, stop gif");
            }
        }
    }

}
