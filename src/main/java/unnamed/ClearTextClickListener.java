/*
 * Click handler that empties the edit text of the delegate's text input layout, and skips the
 * clear when that editable text is null.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

public class ClearTextClickListener implements View.OnClickListener {
    public final ClearTextEndIconDelegate inputLayout;

    public ClearTextClickListener(ClearTextEndIconDelegate delegate) {
        this.inputLayout = delegate;
    }

    @Override
    public void onClick(View view) {
        Editable text = this.inputLayout.textInputLayout.getEditText().getText();
        if (text != null) {
            text.clear();
        }
    }
}
