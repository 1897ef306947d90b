/*
 * Keeps a holder's checkbox checked whenever its input is not valid.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class CheckedTextWatcher implements TextWatcher {
    public final CheckableHolder holder;

    public CheckedTextWatcher(CheckableHolder holder) {
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int beforeOffset, int afterOffset) {
        // Runs before the edit is applied, so the check reflects the text as it was before this
        // change.
        this.holder.checkBox.setChecked(!CheckableHolder.isInputValid(this.holder));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int beforeOffset, int afterOffset) {
    }
}
