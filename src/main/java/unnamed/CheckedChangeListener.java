/*
 * Forwards each checked-state change of a compound button to ToggleOwner.onToggled, passing the
 * stored owner and the new state.
 */
package unnamed;

import android.widget.CompoundButton;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleOwner owner;

    public CheckedChangeListener(ToggleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        ToggleOwner.onToggled(owner, isChecked);
    }
}
