package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.huawei.discover.api.me.account.UserInfo;

/**
 * Finds the signed-in user, refreshing the token first when it has expired, and posts the
 * result (null when nobody is signed in). Runs off the main thread.
 */
public class AccountRepository {
    public void findAndGetAvailableUserInfo(MutableLiveData<UserInfo> result) {
        UserInfo userInfo = AccountHandler.getInstance().getUserInfo();
        if (userInfo != null && userInfo.isExpired()) {
            // The user is read again after the refresh, so a refreshed or cleared account is what
            // gets posted.
            LoginManager.getInstance().refreshToken();
            userInfo = AccountHandler.getInstance().getUserInfo();
        }
        result.postValue(userInfo);
    }
}
