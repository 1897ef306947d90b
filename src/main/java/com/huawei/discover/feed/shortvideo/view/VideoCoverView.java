package com.huawei.discover.feed.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Cover picture of a video. In the list direction (1) it keeps the 16:9 shape of the video card;
 * in any other direction (full screen) it takes the size its parent gives.
 */
public class VideoCoverView extends ImageView {
    public int currentDirection = 1;

    public VideoCoverView(Context context) {
        super(context);
    }

    public VideoCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrentDirection(int currentDirection) {
        this.currentDirection = currentDirection;
        // requestLayout makes onMeasure run again, so the new direction takes effect at once.
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentDirection == 1) {
            // The height is forced to width × 9/16, truncated. For example, a 1080 px width gives
            // 607 px (607.5 cut down). The parent's height spec is ignored here.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    (int) (MeasureSpec.getSize(widthMeasureSpec) * 9.0f / 16.0f), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
