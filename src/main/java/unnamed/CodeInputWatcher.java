/*
 * TextWatcher on the phone-code input that has PhoneCodeFragment re-check its next button after
 * every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.discover.services.express.fragment.PhoneCodeFragment;

/**
 * Lets the code screen's next button follow the code input.
 */
public class CodeInputWatcher implements TextWatcher {
    public final PhoneCodeFragment fragment;

    public CodeInputWatcher(PhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this after-edit hook acts, so the button is updated once per change, with the final
        // text already in place.
        PhoneCodeFragment.updateNextButton(fragment);
    }
}
