package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom-anchored dialog with full width and a fixed height of 640dp.
 */
public class BottomDialog extends BottomSheetDialog {
    public BottomDialog(Context context) {
        super(context, 0);
        // 640dp converted to pixels
        int i = (int) ((640.0f * context.getResources().getDisplayMetrics().density) + 0.5f);
        // The sheet's peek height is the same pixel height that the window layout below uses.
        getBehavior().setPeekHeight(i);
        // -1 is MATCH_PARENT, so the width always fills the screen.
        getWindow().setLayout(-1, i);
        // 80 is Gravity.BOTTOM.
        getWindow().setGravity(80);
    }
}
