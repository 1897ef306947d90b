package unnamed;

import android.view.View;

/**
 * Utility helper for moving a {@link View} around using {@link View#offsetLeftAndRight(int)} and
 * {@link View#offsetTopAndBottom(int)}.
 * <p>
 * Also the setting of absolute offsets (similar to translationX/Y), rather than additive
 * offsets.
 */
public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // Moves by the gap between the wanted offset and the current one. Example: layoutTop 10,
        // top 15 and offsetTop 8 move the view down by 3.
        ViewUtils.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewUtils.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    public boolean setVerticalOffset(int offset) {
        // Returns true only when the offset changed and was applied. Disabled vertical movement
        // returns false.
        if (verticalEnabled && this.offsetTop != offset) {
            this.offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
