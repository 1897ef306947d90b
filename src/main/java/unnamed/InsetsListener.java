/*
 * Callback that returns adjusted insets for a view, given its initial padding.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {
    ViewInsets applyWindowInsets(View view, ViewInsets insets, PaddingState initialPadding);
}
