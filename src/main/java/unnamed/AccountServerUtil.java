/*
 * Runs account token requests through a lazily built AccountLogInService. The sync variants also
 * park the caller on a ConditionVariable until openLoginGate is called. loginSync and refreshSync
 * each replace loginGate, queue the request through logIn or refreshToken with a LoginCallback,
 * then block. Whatever opens the gate releases them, and they return the shared static userInfo as
 * it stands at that moment. Both sync methods hold the class monitor throughout, so only one
 * blocking request runs at a time.
 */
package unnamed;

import android.os.ConditionVariable;

import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.me.api.account.AccountLogInService;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class AccountServerUtil {
    public static volatile AccountLogInService accountService;
    public static ConditionVariable loginGate = new ConditionVariable();
    public static int loginState;
    private static final String[] scopeId = {"openid", "profile"};
    public static UserInfo userInfo;

    public static int getLoginState() {
        return loginState;
    }

    /**
     * block() takes no timeout, so the caller stays parked until openLoginGate runs for this gate.
     * Other sync callers wait on the class monitor meanwhile.
     */
    public static synchronized UserInfo loginSync(String str) {
        synchronized (AccountServerUtil.class) {
            // A fresh gate is made before the request is queued, so a fast callback opens this gate.
            loginGate = new ConditionVariable();
            logIn(str);
            loginGate.block();
        }
        return userInfo;
    }

    public static synchronized UserInfo refreshSync(String str) {
        synchronized (AccountServerUtil.class) {
            loginGate = new ConditionVariable();
            refreshToken(str);
            loginGate.block();
        }
        return userInfo;
    }

    public static void refreshToken(String str) {
        if (accountService == null) {
            accountService = new AccountServiceFactory(NetworkUtils.getApplication()).createService(NetworkUtils.getProperty("BASE_URL"), AccountLogInService.class);
        }
        Logger2.info("AccountServerUtil", "Account refresh at process. 2");
        Call<ResponseBody> requestCall = accountService.refreshToken(FileUtils.getRequestId(), "YOUR_APP_ID", str, "12345678");
        long currentTimeMillis = System.currentTimeMillis();
        // The request runs asynchronously, and the callback receives the enqueue time in
        // milliseconds.
        requestCall.enqueue(new LoginCallback(currentTimeMillis));
    }

    public static void openLoginGate() {
        // Copying the gate to a local makes the null check and open() act on the same gate, even
        // if a sync call swaps loginGate in between.
        ConditionVariable gate = loginGate;
        if (gate != null) {
            gate.open();
        }
    }

    public static void logIn(String str) {
        Logger2.info("AccountServerUtil", "Account log in process 1. ");
        if (accountService == null) {
            accountService = new AccountServiceFactory(NetworkUtils.getApplication()).createService(NetworkUtils.getProperty("BASE_URL"), AccountLogInService.class);
        }
        Logger2.info("AccountServerUtil", "Account log in process. 2");
        Call<ResponseBody> requestCall = accountService.requestToken(FileUtils.getRequestId(), "YOUR_APP_ID", str, "12345678", new AccountLogInService.ATClass());
        long currentTimeMillis = System.currentTimeMillis();
        requestCall.enqueue(new LoginCallback(currentTimeMillis));
    }
}
