/*
 * Runs when an EditText is attached to a TextInputLayout. It shows the end icon only if the field
 * is focused and holds text, makes the icon non-checkable, and wires the owner's focus listener
 * and text watcher into the field.
 */
package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * TextInputLayout输入框附着监听实现类
 *
 */
public class EndIconListener implements TextInputLayout.OnEditTextAttachedListener {
    public final ClearTextIconDelegate owner;

    /**
     * 构造方法
     *
     * @param owner 目标拥有者
     */
    public EndIconListener(ClearTextIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onEditTextAttached(TextInputLayout textInputLayout) {
        EditText editText = textInputLayout.getEditText();
        boolean hasText = editText.hasFocus() && editText.getText().length() > 0;
        textInputLayout.setEndIconVisible(hasText);
        textInputLayout.setEndIconCheckable(false);
        editText.setOnFocusChangeListener(owner.focusChangeListener);
        // Removing the watcher first stops it from being added twice when the same field is
        // attached again.
        editText.removeTextChangedListener(owner.textWatcher);
        editText.addTextChangedListener(owner.textWatcher);
    }
}
