/*
 * Account listener for an express card. A successful login reloads the card's express data. Logout
 * puts the card back in its login state and drops the cached express data and the bound phone
 * numbers held by the service singletons. Errors, cancellation and expiry do nothing.
 */
package unnamed;

import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;

public class LoginCallbackImpl implements LogInCallback
{
    public final ExpressCardHolder cardHolder;

    public LoginCallbackImpl(ExpressCardHolder cardHolder) {
        this.cardHolder = cardHolder;
    }

    /**
     * 登录成功回调
     *
     * @param userInfo 用户信息
     */
    @Override
    public void onUserLogIn(UserInfo userInfo) {
        ExpressCardHolder.loadExpressDataOf(cardHolder);
    }

    /**
     * 登录失败回调
     *
     * @param errorStatus 错误状态码
     */
    @Override
    public void onUserLogError(int errorStatus) {}

    /**
     * 取消登录回调
     */
    @Override
    public void onUserCanceled() {}

    /**
     * 登出回调
     */
    @Override
    public void onUserLogOut() {
        // The card state is reset first, then the shared caches are cleared.
        ExpressCardHolder.applyStateOf(this.cardHolder, "express_type_login");
        ExpressService.InstanceHolder.INSTANCE.clearCache();
        PhoneNoService.InstanceHolder.INSTANCE.boundPhoneNos = null;
    }

    /**
     * 登录过期回调
     *
     * @param userInfo 登录过期用户信息的
     */
    @Override
    public void onUserLogExpired(UserInfo userInfo) {
    }
}
