/*
 * A RelativeLayout that, when attached inside an Activity and not in night mode, removes the tint
 * list from its background so the drawable draws untinted. In night mode, or under a non-Activity
 * context, the tint is kept, and detaching only logs.
 */
package com.huawei.discover.feed.news.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.Logger2;

/**
 * 非深色模式下清除背景着色的RelativeLayout
 */
public class ReflectionColorRelativeLayout extends RelativeLayout {

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs 属性
     */
    public ReflectionColorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        Logger2.info("ReflectionColorRelativeLayout", "onAttachedToWindow()");
        Context context = getContext();
        if (context instanceof Activity) {
            Drawable drawable = getBackground();
            // Night mode is read from the uiMode bits of the configuration at attach time, so the
            // check happens once per attach.
            boolean isDarkMode = (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            if (!isDarkMode && null != drawable) {
                // The tint is cleared before super.onAttachedToWindow runs, and invalidate
                // schedules a redraw with the untinted background.
                drawable.setTintList(null);
                invalidate();
            }
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        Logger2.info("ReflectionColorRelativeLayout", "onDetachedFromWindow()");
        super.onDetachedFromWindow();
    }

    /**
     * 颜色监听接口
     */
    public interface ReflectionColorListener {

    }

    /**
     * 设置颜色监听（空实现）
     *
     * @param listener 颜色监听
     */
    public void setReflectionColorListener(ReflectionColorListener listener) {
    }
}
