/*
 * Resets a text input layout's end icon by removing its click listener, drawable and content
 * description.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconClearDelegate extends EndIconDelegate {
    public EndIconClearDelegate(TextInputLayout layout) {
        super(layout);
    }

    @Override
    public void reset() {
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
