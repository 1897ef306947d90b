/*
 * Keeps the signed-in user in one shared instance and forwards login results to the registered
 * login callbacks. LoginCallback turns each login manager result into notifyAccountState, which
 * stores the user only for state 256 and then posts notifyCallbacks to the main looper.
 * clearAccount drops the user, removes pending message 514 from the login manager's handler and
 * clears the saved auth code.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;

/**
 * Holds the signed-in user and tells the login callbacks about each change: 256 logged in,
 * 257 logged out, 258 an error (10000: cancelled by the user). The callbacks touch views and
 * LiveData, so they are told on the main thread.
 */
public class AccountHandler {
    public static final AccountHandler INSTANCE = new AccountHandler();

    /**
     * volatile, so a user that notifyAccountState writes on one thread is visible to getUserInfo
     * readers on another.
     */
    public volatile UserInfo userInfo;

    public static AccountHandler getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void clearAccount() {
        userInfo = null;
        LoginManager.getInstance().handler.removeMessages(514);
        LoginManager.getInstance().saveAuthCode(null);
    }

    public static void notifyAccountState(AccountHandler handler, UserInfo userInfo, int state,
            int errorCode, String info) {
        // Only a login stores the user; an error (258) leaves the previous user in place rather
        // than clearing it.
        if (state == 256) {
            handler.userInfo = userInfo;
        }
        // A new main-looper Handler is made on each call, and the callbacks run later, after this
        // method has returned.
        new Handler(Looper.getMainLooper()).post(() -> notifyCallbacks(userInfo, state, errorCode));
    }

    private static void notifyCallbacks(UserInfo userInfo, int state, int errorCode) {
        // Example: state 258 with errorCode 10000 calls onUserCanceled, 258 with 500 calls
        // onUserLogError(500), and 257 calls onUserLogOut whatever the errorCode.
        for (LogInCallback callback : LogInManager.getInstance().logInCallbacks) {
            if (state == 256) {
                callback.onUserLogIn(userInfo);
            } else if (state == 257) {
                callback.onUserLogOut();
            } else if (errorCode == 10000) {
                callback.onUserCanceled();
            } else {
                callback.onUserLogError(errorCode);
            }
        }
    }

    /**
     * The login manager's results.
     */
    public static class LoginCallback implements LoginManager.AccountListener {
        public void onLoginSuccess(UserInfo userInfo) {
            notifyAccountState(getInstance(), userInfo, 256, 0, null);
        }

        /**
         * A refreshed token is reported the same way as a fresh login, so the callbacks get
         * onUserLogIn again.
         */
        public void onRefreshSuccess(UserInfo userInfo) {
            notifyAccountState(getInstance(), userInfo, 256, 0, null);
        }

        public void onLoginFailed(int errorCode, String info) {
            notifyAccountState(getInstance(), null, 258, errorCode, info);
        }
    }
}
