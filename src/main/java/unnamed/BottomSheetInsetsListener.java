/*
 * Applies window insets to a bottom sheet behavior: it hands the behavior the bottom system inset,
 * then calls its boolean overload with false, and returns the insets unchanged for whoever applies
 * them next.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetInsetsListener implements InsetsListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override // unnamed.InsetsListener
    public WindowInsets applyWindowInsets(View view, WindowInsets windowInsets, PaddingState paddingState) {
        BottomSheetBehavior.a(this.behavior, windowInsets.getSystemInsets().bottom);
        BottomSheetBehavior.a(this.behavior, false);
        return windowInsets;
    }
}
