/*
 * Listener that TextInputLayout calls when its end icon changes; it detaches the listeners
 * CardHolder attached to the edit field.
 */
package unnamed;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconStateListener implements TextInputLayout.c {
    public final CardHolder helper;

    public EndIconStateListener(CardHolder cardHolder) {
        this.helper = cardHolder;
    }

    @Override
    public void a(TextInputLayout textInputLayout, int previousIcon) {
        EditText editText = textInputLayout.getEditText();
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
        // 清理先前设置的侦听器。
        if (editText != null && previousIcon == 3) {
            autoCompleteTextView.removeTextChangedListener(CardHolder.getTextWatcher(this.helper));
            // The focus listener is cleared only if it is still the CardHolder one, so a listener
            // set by other code stays in place.
            if (autoCompleteTextView.getOnFocusChangeListener() == CardHolder.getFocusChangeListener(this.helper)) {
                autoCompleteTextView.setOnFocusChangeListener(null);
            }
            autoCompleteTextView.setOnTouchListener(null);
            // The dismiss listener is reset only when CardHolder reports that this call is
            // supported.
            if (CardHolder.dismissListenerSupported) {
                autoCompleteTextView.setOnDismissListener(null);
            }
        }
    }
}
