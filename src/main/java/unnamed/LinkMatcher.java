package unnamed;

import com.alex.textview.utils.QMUILinkify;

/**
 * Link-match filter that accepts the span from i to i2 only when none of its chars is above 256,
 * the next char is whitespace, '[', '$', ']', at least 256 or absent, and the previous char is not
 * '@'.
 */
public final class LinkMatcher implements QMUILinkify.MatchFilter {
    @Override // com.alex.textview.utils.QMUILinkify.MatchFilter
    public final boolean acceptMatch(CharSequence charSequence, int i, int i2) {
        int i3 = i;
        while (i3 < i2) {
            try {
                if (charSequence.charAt(i3) > 256) {
                    return false;
                }
                i3++;
            } catch (Exception e) {
                return true;
            }
        }
        // An index past the end throws here and is ignored, so a match that ends the text passes.
        try {
            char charAt = charSequence.charAt(i2);
            if (charAt < 256 && "[$]".indexOf(charAt) < 0 && !Character.isWhitespace(charAt)) {
                return false;
            }
        } catch (Exception e2) {
        }
        if (i == 0) {
            return true;
        }
        try {
            if (charSequence.charAt(i - 1) != '@') {
                return true;
            }
            return false;
        } catch (Exception e3) {
            return true;
        }
    }
}
