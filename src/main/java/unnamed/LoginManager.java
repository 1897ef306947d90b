/*
 * Process-wide singleton that gets and keeps an account token, storing it through the encrypt
 * service under access_token_code and scheduling its own refresh on a background HandlerThread. A
 * manual login exchanges a fresh auth code from AuthHelper, while an automatic one refreshes from
 * the stored value. Both paths save the new token, queue message 514 shortly before expiry, and
 * report to the listener. login and logout called on the main thread are re-posted to the
 * background handler as messages 515 and 516; from any other thread they run directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.api.me.encrypt.EncryptApiService;

public class LoginManager {
    /**
     * Guards only the lazy creation in getInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so the double-checked getInstance publishes a fully built instance.
     */
    public static volatile LoginManager instance;

    public final EncryptApiService encryptService;

    /**
     * Handler on the REFRESH_AT_THREAD looper that receives messages 514, 515 and 516.
     */
    public Handler handler;

    /**
     * Cast to AccountHandler.LoginCallback when notified, so an assigned listener must implement
     * that type.
     */
    public AccountListener listener;

    public LoginManager() {
        // The thread is started before getLooper, so the looper exists and the handler runs on
        // that thread.
        HandlerThread refreshAtThread = new HandlerThread("REFRESH_AT_THREAD");
        refreshAtThread.start();
        handler = new AccountLogInHandler(this, refreshAtThread.getLooper());
        encryptService = (EncryptApiService) StringUtils2.getService("/me/api/encryptservice");
    }

    public static void loginFromActivity(LoginManager manager, Activity activity, boolean isAuto) {
        manager.loginFromActivity(activity, isAuto);
    }

    public static void refreshToken(LoginManager manager) {
        manager.refreshToken();
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public void login(Context context, boolean isAuto) {
        // A login from the main thread is posted to the background handler, as the refresh is a
        // network call. A call from another thread refreshes on that thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handler.obtainMessage(515, context).sendToTarget();
        } else {
            refreshToken();
        }
    }

    public final void refreshToken() {
        // The value under access_token_code is the one saveAuthCode last stored; without it there
        // is nothing to refresh from.
        String code = encryptService.getValue("access_token_code");
        if (code == null) {
            Logger2.warnMessage("AccountLogInClass", "Auto login abandon for auth code null.");
            return;
        }

        Logger2.info("AccountLogInClass", "Auto login start refresh access token.");
        // Blocking server call; null means the refresh failed, and AccountServerUtil's login state
        // is reported as the error code.
        UserInfo newInfo = AccountServerUtil.refreshSync(code);
        if (newInfo == null) {
            Logger2.error("AccountLogInClass", "Server user exchange at error!");
            notifyError(AccountServerUtil.getLoginState(), "");
            return;
        }

        // The new token is saved before the refresh is rescheduled, so the timed refresh reads the
        // new value.
        saveAuthCode(newInfo.getAt());
        scheduleRefresh(newInfo.getExpiredIn());
        Logger2.info("AccountLogInClass", "Refresh user at success!");
        if (listener != null) {
            ((AccountHandler.LoginCallback) listener).onRefreshSuccess(newInfo);
        }
    }

    /**
     * Reports through AccountHandler with state 258, and only when a listener is set; the listener
     * itself is not called here.
     */
    public final void notifyError(int err, String info) {
        if (listener != null) {
            AccountHandler.notifyAccountState(AccountHandler.getInstance(), null, 258, err, info);
        }
    }

    // 用户登录
    public final void loginFromActivity(Activity activity, boolean isAuto) {
        if (isAuto) {
            refreshToken();
            return;
        }

        // Blocks for an auth code; an empty result just returns, and the cancel marker string is
        // reported as error 10000.
        String authCode = AuthHelper.requestAuthCode(activity);
        if (TextUtils.isEmpty(authCode) || authCode.equalsIgnoreCase("login_cancel_by_user")) {
            if ("login_cancel_by_user".equalsIgnoreCase(authCode)) {
                notifyError(10000, "user canceled");
            }
            return;
        }
        // Exchanges the auth code for user info; on failure the listener gets the login state code
        // directly rather than going through notifyError.
        UserInfo info = AccountServerUtil.loginSync(authCode);
        if (info != null) {
            saveAuthCode(info.getAt());
            scheduleRefresh(info.getExpiredIn());
            Logger2.info("AccountLogInClass", "Get user info success!");
            if (listener != null) {
                ((AccountHandler.LoginCallback) listener).onLoginSuccess(info);
            }
        } else {
            Logger2.error("AccountLogInClass", "Server user get at error!");
            int fault = AccountServerUtil.getLoginState();
            if (listener != null) {
                ((AccountHandler.LoginCallback) listener).onLoginFailed(fault, "");
            }
        }
    }

    /**
     * The refresh fires ten units before expiry, and the factor of 1000 treats those units as
     * seconds: expIn 3600 posts 514 after 3,590,000 ms, and expIn 5 clamps to 0 and fires at once.
     * Any pending 514 is removed first, so only one refresh is queued.
     */
    public final void scheduleRefresh(long expIn) {
        long exp = expIn - 10;
        if (exp < 0) {
            exp = 0;
        }
        exp = 1000 * exp;
        handler.removeMessages(514);
        handler.sendEmptyMessageDelayed(514, exp);
    }

    public final void saveAuthCode(String authCode) {
        encryptService.saveValue("access_token_code", authCode);
    }

    public void logout(Context context) {
        // 通知账号登出
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Logger2.info("AccountLogInClass", "logout changed thread!");
            handler.obtainMessage(516, context).sendToTarget();
        } else {
            // With no user info there is no session, so sign-out, clearing and notification are
            // all skipped.
            if (AccountHandler.getInstance().getUserInfo() == null) {
                Logger2.info("AccountLogInClass", "logout is SDK log out: user info null!");
                return;
            }

            Logger2.info("AccountLogInClass", "logout is SDK log out: " + AuthHelper.signOut(context));

            // SDK 主动注销账号信息
            AccountHandler.getInstance().clearAccount();

            if (listener != null) {
                // State 257 reports the logout, and only when a listener is set.
                AccountHandler.notifyAccountState(AccountHandler.getInstance(), null, 257, 0, null);
            }

            Logger2.info("AccountLogInClass", "logout is SDK log out: success");
        }
    }

    interface AccountListener {
    }
}
