package unnamed;

import android.content.Context;

/**
 * Bottom-anchored dialog with full width and a fixed height of 640dp.
 */
public class BottomDialog extends Kn {
    public BottomDialog(Context context) {
        super(context, 0);
        // 640dp converted to pixels
        int i = (int) ((640.0f * context.getResources().getDisplayMetrics().density) + 0.5f);
        // Passes the same pixel height to c() that the window layout below uses.
        c().c(i);
        // -1 is MATCH_PARENT, so the width always fills the screen.
        getWindow().setLayout(-1, i);
        // 80 is Gravity.BOTTOM.
        getWindow().setGravity(80);
    }
}
