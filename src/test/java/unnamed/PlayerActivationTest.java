/*
 * Checks under Robolectric the once-a-day activation rule kept in preferences, and the binder call
 * that sends a package name to the activation service, with a local Binder in place of the remote
 * side.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The player SDK's activation check: due once a day until the activation service has been told
 * this package's name.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivationTest {

    @Test
    public void check_is_due_until_today_is_stored_as_check_date() {
        Application app = RuntimeEnvironment.getApplication();
        // With nothing stored yet, the check is due.
        assertTrue(DeviceInfo3.needActivationCheck(app));

        PreferenceUtils.putString(app, "check_date", "20000101");
        assertTrue(DeviceInfo3.needActivationCheck(app));

        // Only a stored date equal to getCurrentDate counts as done, so the older date above
        // leaves it due.
        PreferenceUtils.putString(app, "check_date", DeviceInfo3.getCurrentDate());
        assertFalse(DeviceInfo3.needActivationCheck(app));
    }

    @Test
    public void check_sends_the_package_name_to_the_activation_service() throws Exception {
        // One-element arrays let the anonymous Binder hand results back, since captured locals
        // must be effectively final.
        String[] received = new String[1];
        int[] code = new int[1];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int transaction, Parcel data, Parcel reply, int flags) {
                code[0] = transaction;
                // enforceInterface throws unless the caller wrote this interface token first, so
                // checkActivation must write this descriptor.
                data.enforceInterface("com.huawei.himovie.IActivationService");
                received[0] = data.readString();
                reply.writeNoException();
                return true;
            }
        };

        ArrayUtil.checkActivation("com.huawei.discover", service);

        assertEquals(3, code[0]);
        assertEquals("com.huawei.discover", received[0]);
    }
}
