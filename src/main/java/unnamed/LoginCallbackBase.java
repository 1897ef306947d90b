package unnamed;

import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;

/**
 * A LogInCallback that ignores every event; listeners override the ones they follow.
 */
public abstract class LoginCallbackBase implements LogInCallback {
    @Override
    public void onUserLogIn(UserInfo userInfo) {
    }

    @Override
    public void onUserLogExpired(UserInfo userInfo) {
    }

    @Override
    public void onUserLogOut() {
    }

    @Override
    public void onUserCanceled() {
    }

    /**
     * The error code goes unread here; a listener that needs to react to failures overrides this
     * method.
     */
    @Override
    public void onUserLogError(int errorCode) {
    }
}
