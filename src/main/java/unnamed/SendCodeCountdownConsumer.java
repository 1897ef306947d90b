/*
 * Rx consumer driving a resend-code countdown: each emitted tick disables the fragment's resend
 * view and labels it with the "send again" text plus endTime minus the emitted value.
 */
package unnamed;

import com.huawei.discover.services.R;
import com.huawei.discover.services.express.fragment.PhoneCodeFragment;

import io.reactivex.functions.Consumer;

public class SendCodeCountdownConsumer implements Consumer<Object> {

    public final PhoneCodeFragment fragment;

    public final long endTime;

    public SendCodeCountdownConsumer(PhoneCodeFragment fragment, long endTime){
        this.fragment = fragment;
        this.endTime = endTime;
    }

    @Override
    public void accept(Object value) throws Exception {
        // The emitted value must be a Long or a ClassCastException is thrown; with endTime 60 and
        // value 15 the label ends in "(45)".
        Long ms = (Long) value;
        String tip = fragment.getString(R.string.services_send_again) + " (" + (endTime - ms) + ")";
        PhoneCodeFragment.getResendView(fragment).setEnabled(false);
        PhoneCodeFragment.getResendView(fragment).setText(tip);
    }
}
