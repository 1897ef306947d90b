/*
 * A text view that imitates a heavier font weight by drawing each glyph with both fill and stroke,
 * taking the stroke width from a two-value weight enum. The three-argument constructor reads an
 * integer attribute, maps it to a weight and applies that weight to the paint through updatePaint.
 * setFakeFont applies a new weight and redraws. updatePaint also runs before every setText, so the
 * paint keeps the current weight whenever the text changes.
 */
package com.huawei.discover.library.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.huawei.discover.library.base.R;

/**
 * 自定义TextView
 */
public class DiscoverTextView extends AppCompatTextView {
    /**
     * The current weight. setFakeFont may set it to null, and updatePaint then treats null as
     * REGULAR.
     */
    public FakeFont fakeFont;

    /**
     * view
     *
     * @param context 上下文
     */
    public DiscoverTextView(Context context) {
        this(context, null);
    }

    /**
     * view
     *
     * @param context 上下文
     * @param attrs 属性集合
     */
    public DiscoverTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * view
     *
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyle 默认类型
     */
    public DiscoverTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DiscoverTextView);
        // If the attribute is absent, the default of 1 selects REGULAR.
        int fontFlag = array.getInt(R.styleable.DiscoverTextView_fakeFont, 1);
        array.recycle();
        // Any value other than 1 or 2 falls back to 1, so for example 0 or 3 gives REGULAR.
        if (fontFlag != 1 && fontFlag != 2) {
            fontFlag = 1;
        }

        FakeFont font = FakeFont.REGULAR;
        if (fontFlag == 1) {
            font = FakeFont.REGULAR;
        } else if (fontFlag == 2) {
            font = FakeFont.MEDIUM;
        }
        fakeFont = font;
        updatePaint();
    }

    /**
     * get font
     *
     * @return font
     */
    public FakeFont getFakeFont() {
        return fakeFont;
    }

    /**
     * set font
     *
     * @param fakeFont font
     */
    public void setFakeFont(FakeFont fakeFont) {
        this.fakeFont = fakeFont;
        updatePaint();
        invalidate();
    }

    public final void updatePaint() {
        FakeFont font = getFakeFont();
        // The TextView constructor calls setText while super() is still running, before fakeFont
        // is assigned, so null must fall back to REGULAR here.
        font = font == null ? FakeFont.REGULAR : font;
        TextPaint paint = getPaint();
        paint.setStrokeWidth(font.strokeWidth);
        // FILL_AND_STROKE draws the outline stroke on top of the filled glyph, so a larger
        // strokeWidth makes the glyphs look bolder.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        updatePaint();
        super.setText(text, type);
    }

    /**
     * 字体
     */
    public enum FakeFont {
        /**
         * 常规
         */
        REGULAR(0.4f),
        /**
         * 加粗
         */
        MEDIUM(1f);

        /**
         * The width in pixels passed to Paint.setStrokeWidth: 0.4 for REGULAR and 1 for MEDIUM.
         */
        public float strokeWidth;

        FakeFont(float strokeWidth) {
            this.strokeWidth = strokeWidth;
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }
    }
}
