package unnamed;

import android.app.Activity;
import android.content.Context;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the account SDK's sign-in (a plain stand-in: no sign-in page is shown). The
 * authorisation code that the signed-in person would hand back is the setting AUTH_CODE, which
 * the start and the tests set to a code of the account stand-in's data file (or to
 * "login_cancel_by_user" for a cancelled sign-in). Sign-out goes through the SDK's sign-out
 * (no server session here: it succeeds) and waits for its LogoutCallback.
 */
public final class AuthHelper {
    private AuthHelper() {
    }

    public static String requestAuthCode(Activity activity) {
        return NetworkUtils.getProperty("AUTH_CODE");
    }

    /** Sign-out results by request id, put by LogoutCallback. */
    public static final Map<Long, Boolean> logoutResults = new ConcurrentHashMap<>();

    private static final AtomicLong NEXT_REQUEST_ID = new AtomicLong();

    public static boolean signOut(Context context) {
        long requestId = NEXT_REQUEST_ID.incrementAndGet();
        SdkUtils.signOutSuccess(new LogoutCallback(requestId));
        synchronized (logoutResults) {
            while (!logoutResults.containsKey(requestId)) {
                try {
                    logoutResults.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        return logoutResults.remove(requestId);
    }

    public static void notifyLogoutResult() {
        synchronized (logoutResults) {
            logoutResults.notifyAll();
        }
    }
}
