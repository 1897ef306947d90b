/*
 * Popup container that draws a small triangular arrow at its bottom edge and then mirrors itself
 * with view scaling so the arrow lands on the side it is needed. setArrow stores the placement and
 * redraws; onDraw builds the arrow, picks scale signs from the two position codes and the locale's
 * layout direction, and applies them to the layout and each child.
 */
package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.discover.feed.R;

import java.util.Locale;

/**
 * 带箭头的弹窗布局
 *
 */
public class FitPopupWindowLayout extends RelativeLayout {
    /**
     * onDraw recognises only 3 or 2 here combined with 1 or 4 for horizontalPosition; the defaults
     * 3 and 4 flip the layout vertically.
     */
    public int verticalPosition = 3;
    public int horizontalPosition = 4;
    public int arrowOffset = 0;
    public Paint arrowPaint;
    public Path arrowPath = new Path();


    public FitPopupWindowLayout(Context context) {
        this(context, null);
    }

    public FitPopupWindowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitPopupWindowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Setting a background, even a transparent one, lets this ViewGroup run onDraw, where the
        // arrow is drawn.
        setBackgroundColor(0x00000000);
        arrowPaint = new Paint();
        arrowPaint.setColor(context.getResources().getColor(R.color.feed_color_unlike_bg));
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
    }

    /**
     * 设置显示箭头
     *
     * @param verticalPosition vertical position
     * @param horizontalPosition horizontal position
     * @param arrowOffset arrow offset
     */
    public void setArrow(int verticalPosition, int horizontalPosition, int arrowOffset) {
        this.verticalPosition = verticalPosition;
        this.horizontalPosition = horizontalPosition;
        this.arrowOffset = arrowOffset;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        arrowPath.reset();
        // A triangle 40 px wide and 20 px tall whose tip touches the bottom edge at arrowOffset;
        // with arrowOffset 50 and height 200 its corners are (70,180), (30,180) and (50,200).
        arrowPath.moveTo(arrowOffset + 20, getMeasuredHeight() - 20);
        arrowPath.lineTo(arrowOffset - 20, getMeasuredHeight() - 20);
        arrowPath.lineTo(arrowOffset, getMeasuredHeight());
        arrowPath.close();
        canvas.drawPath(arrowPath, arrowPaint);
        // 其他位置组合时缩放为0
        final int scaleH;
        final int scaleV;
        if (verticalPosition == 3 && horizontalPosition == 1) {
            scaleH = 1;
            scaleV = 1;
        } else if (verticalPosition == 3 && horizontalPosition == 4) {
            scaleH = 1;
            scaleV = -1;
        } else if (verticalPosition == 2 && horizontalPosition == 1) {
            scaleH = -1;
            scaleV = 1;
        } else if (verticalPosition == 2 && horizontalPosition == 4) {
            scaleH = -1;
            scaleV = -1;
        } else {
            scaleH = 0;
            scaleV = 0;
        }
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;
        // Right-to-left locales invert the horizontal flip.
        setScaleX(isRtl ? -scaleH : scaleH);
        setScaleY(scaleV);
        final int childrenCount = getChildCount();
        for (int i = 0; i < childrenCount; i = i + 1) {
            // A child scaled by -1 inside a parent scaled by -1 ends up unmirrored, so child
            // content reads normally while the arrow flips.
            getChildAt(i).setScaleX(isRtl ? -scaleH : scaleH);
            getChildAt(i).setScaleY(scaleV);
        }
    }


}
