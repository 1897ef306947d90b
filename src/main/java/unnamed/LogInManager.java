package unnamed;

import android.app.Activity;
import android.content.Context;

import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account's entry point for the app: keeps the login callbacks, starts a login on the
 * login manager's handler thread and answers the current user. init runs from the Me module's
 * initializer.
 */
public class LogInManager {
    public static final LogInManager INSTANCE = new LogInManager();

    /**
     * Copy-on-write lets callbacks be added while others are being notified.
     */
    public final List<LogInCallback> logInCallbacks = new CopyOnWriteArrayList<>();

    public static LogInManager getInstance() {
        return INSTANCE;
    }

    /**
     * Connects the login manager's results to the callbacks and signs in again with a stored
     * token.
     */
    public void init(Context context) {
        LoginManager.getInstance().listener = new AccountHandler.LoginCallback();
        // The listener is set before login starts, so its result cannot be missed.
        LoginManager.getInstance().login(context, true);
    }

    public void registerLogInCallback(LogInCallback callback) {
        // Null and repeated callbacks are ignored, so each one is notified once.
        if (callback != null && !logInCallbacks.contains(callback)) {
            logInCallbacks.add(callback);
        }
    }

    /**
     * Message 513 with arg1 1: an interactive login on the handler thread.
     */
    public void startLogInProcess(Activity activity, boolean showLogInTip) {
        // The activity travels as the message object, and the handler thread does the login.
        LoginManager.getInstance().handler.obtainMessage(513, 1, 0, activity).sendToTarget();
    }

    public UserInfo getUserInfo() {
        return AccountHandler.getInstance().getUserInfo();
    }
}
