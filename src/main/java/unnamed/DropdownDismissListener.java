/*
 * When the dropdown closes, marks the owning CardHolder's popup dirty, records the dismissal time
 * in epoch milliseconds and sets it unchecked, all through static setters.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final CardHolder owner;

    public DropdownDismissListener(CardHolder cardHolder) {
        this.owner = cardHolder;
    }

    @Override
    public void onDismiss() {
        CardHolder.setPopupDirty(this.owner, true);
        CardHolder.setDismissTime(this.owner, System.currentTimeMillis());
        CardHolder.setChecked(this.owner, false);
    }
}
