package unnamed;

import android.app.Activity;
import android.content.Context;

import com.huawei.discover.library.base.utils.NetworkUtils;

/**
 * Stand-in for the account SDK's sign-in (a plain stand-in: no sign-in page is shown). The
 * authorisation code that the signed-in person would hand back is the setting AUTH_CODE, which
 * the start and the tests set to a code of the account stand-in's data file (or to
 * "login_cancel_by_user" for a cancelled sign-in).
 */
public final class AuthHelper {
    private AuthHelper() {
    }

    public static String requestAuthCode(Activity activity) {
        return NetworkUtils.getProperty("AUTH_CODE");
    }

    public static boolean signOut(Context context) {
        return true;
    }
}
