/*
 * RxJava Action that re-enables the PhoneCodeFragment's resend view and sets its label to the
 * services_send_again string.
 */
package unnamed;

import com.huawei.discover.services.R;
import com.huawei.discover.services.express.fragment.PhoneCodeFragment;

import io.reactivex.functions.Action;

public class ResendCodeTask implements Action {
    public final PhoneCodeFragment fragment;

    public ResendCodeTask(PhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() throws Exception {
        // Both calls fetch the view through the static accessor, so the fragment's view must exist
        // when this runs.
        PhoneCodeFragment.getResendView(this.fragment).setEnabled(true);
        PhoneCodeFragment.getResendView(this.fragment).setText(this.fragment.getString(R.string.services_send_again));
    }
}
