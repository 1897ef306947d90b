/*
 * Cancels the owning sheet dialog once its bottom sheet reaches the hidden state. Slide progress
 * is ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final SheetDialog dialog;

    public SheetCallback(SheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // 5: the sheet was hidden
        if (newState == 5) {
            this.dialog.cancel();
        }

    }
}
