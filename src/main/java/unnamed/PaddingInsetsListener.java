/*
 * Adds window insets to a view's accumulated padding and applies it, then passes the same insets
 * and padding to an optional delegate, returning its result or the insets unchanged.
 */
package unnamed;

import android.view.View;

public final class PaddingInsetsListener implements InsetsListener {
    public final boolean applyTop;
    public final boolean applyBottom;
    public final boolean applyLeft;
    public final InsetsListener delegate;

    public PaddingInsetsListener(boolean applyLeft2, boolean applyRight2, boolean applyBottom2,
            InsetsListener delegate2) {
      this.applyTop = applyLeft2;
      this.applyBottom = applyRight2;
      this.applyLeft = applyBottom2;
      this.delegate = delegate2;
    }

    @Override
    public ViewInsets onApplyWindowInsets(View view, ViewInsets insets, PaddingState padding) {
        // applyTop adds the bottom inset to the bottom padding; the padding object is changed in
        // place, so the delegate sees the increased values.
        if (applyTop) {
            padding.bottom += insets.getBottomInset();
        }
        // Left and right insets map to start and end by layout direction: in a right-to-left
        // layout the left inset grows the end padding and the right inset grows the start.
        boolean isRtl = BitmapUtils.isLayoutRtl(view);
        if (applyBottom) {
            if (isRtl) {
                padding.end += insets.getLeftInset();
            } else {
                padding.start += insets.getLeftInset();
            }
        }
        if (applyLeft) {
            if (isRtl) {
                padding.start += insets.getRightInset();
            } else {
                padding.end += insets.getRightInset();
            }
        }
        ViewUtils.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);
        if (delegate != null) {
            return delegate.onApplyWindowInsets(view, insets, padding);
        }
        return insets;
    }
}
