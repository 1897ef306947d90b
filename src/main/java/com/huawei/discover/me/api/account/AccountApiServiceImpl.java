/*
 * Registered as a route so that other modules can reach account operations through the
 * AccountApiService interface. Most calls go straight to the shared LogInManager singleton:
 * registering and removing login callbacks, starting the login flow and reading the current user.
 * findAndGetAvailableUserInfo runs its lookup on a background executor, so its result arrives
 * later through the LiveData passed in rather than as a return value. init does nothing.
 */
package com.huawei.discover.me.api.account;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;

import unnamed.AccountRepository;
import unnamed.AppExecutors;
import unnamed.LogInManager;

/**
 * 帐号服务实现类
 */
@Route(path = "/me/api/accountservice",
        name = "账号服务")
public class AccountApiServiceImpl implements AccountApiService {

    @Override
    public void registerLogInCallback(LogInCallback logInCallback) {
        LogInManager.getInstance().registerLogInCallback(logInCallback);
    }

    @Override
    public void removeLogInCallback(LogInCallback logInCallback) {
        // Removes the callback directly from the manager's logInCallbacks collection instead of
        // going through a manager method.
        LogInManager.getInstance().logInCallbacks.remove(logInCallback);
    }

    @Override
    public void startLogInProcess(Activity activity, boolean showLogInTip) {
        LogInManager.getInstance().startLogInProcess(activity, showLogInTip);
    }

    @Override
    public UserInfo getUserInfo() {
        return LogInManager.getInstance().getUserInfo();
    }

    @Override
    public void findAndGetAvailableUserInfo(MutableLiveData<UserInfo> result) {
        // Each call creates a new repository. The lambda captures it together with result and runs
        // on the executor thread, so this method returns before any value is set.
        AccountRepository repository = new AccountRepository();
        AppExecutors.getExecutor().execute(() -> repository.findAndGetAvailableUserInfo(result));
    }

    @Override
    public void init(Context context) {

    }
}
