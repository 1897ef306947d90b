/*
 * View action that, on click, passes its stored state to the bottom-sheet behavior's e method and
 * reports the click as handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SetStateAction implements ViewAction {

    public final BottomSheetBehavior behavior;

    public final int state;

    public SetStateAction(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean onClick(View view, ViewAction.Arguments collapsingToolbarLayoutState) {
        // The view and arguments are ignored; the result is always true.
        behavior.e(state);
        return true;
    }
}
