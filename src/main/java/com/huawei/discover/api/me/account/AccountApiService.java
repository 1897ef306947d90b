/*
 * Router-provided account contract: callers start login, read the current user or have one
 * delivered into a LiveData holder, and subscribe to login events.
 */
package com.huawei.discover.api.me.account;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;


@Keep
public interface AccountApiService extends IProvider {
    void startLogInProcess(Activity activity, boolean showDialog);

    /**
     * get account user info
     */
    UserInfo getUserInfo();

    void findAndGetAvailableUserInfo(MutableLiveData<UserInfo> userInfo);

    /**
     * Pair each registration with removeLogInCallback when the listener's owner goes away, as
     * DiscoverFragment does in onDestroyView.
     */
    void registerLogInCallback(LogInCallback callback);

    /**
     * 取消注册
     *
     * @param callback callback to remove
     */
    void removeLogInCallback(LogInCallback callback);

}
