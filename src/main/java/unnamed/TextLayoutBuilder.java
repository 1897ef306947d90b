/*
 * Builds a StaticLayout from text, paint and width. Public fields set the character range,
 * alignment, line limit, padding, direction and ellipsizing. build applies all of them through
 * StaticLayout.Builder.
 */
package unnamed;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {

    public final TextPaint paint;
    public final int width;
    public CharSequence text;
    public int start, end;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public int maxLines = Integer.MAX_VALUE;
    public boolean rtl;
    public boolean includePad = true;
    public TextUtils.TruncateAt ellipsize = null;

    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.start = 0;
        // The text must be non-null at construction, since its length is read here, even though
        // build replaces a null text with empty.
        this.end = text.length();
    }

    static class LayoutException extends Exception {
    }

    public StaticLayout build() throws LayoutException {
        if (text == null)
            text = "";

        // Negative widths are clamped, so -5 becomes 0.
        int widthL = Math.max(0, width);

        CharSequence text = this.text;
        // Single-line text is ellipsized to the width first, which can shorten it. That is why end
        // is clamped next: end 20 on a 12-character result becomes 12.
        if (this.maxLines == 1)
            text = TextUtils.ellipsize(text, this.paint, widthL, this.ellipsize);
        this.end = Math.min(text.length(), this.end);

        int currentApiVersion = Build.VERSION.SDK_INT;
        // Overwrites the alignment field itself, so a later build keeps ALIGN_OPPOSITE even if rtl
        // is cleared.
        if (rtl) this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        final StaticLayout.Builder builder =
                StaticLayout.Builder.obtain(text, this.start, this.end, this.paint, widthL);
        builder.setAlignment(this.alignment);
        builder.setIncludePad(this.includePad);
        builder.setTextDirection(this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (this.ellipsize != null) builder.setEllipsize(this.ellipsize);
        builder.setMaxLines(this.maxLines);
        return builder.build();
    }
}
