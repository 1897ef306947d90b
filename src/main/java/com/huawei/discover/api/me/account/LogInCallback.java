/*
 * Listener for account session events: login, token expiry, logout, user cancellation, and
 * failures carrying an integer error code.
 */
package com.huawei.discover.api.me.account;

import androidx.annotation.Keep;

@Keep
public interface LogInCallback {
    void onUserLogIn(UserInfo userInfo);

    void onUserLogExpired(UserInfo userInfo);

    void onUserLogOut();

    void onUserCanceled();

    void onUserLogError(int errorCode);
}
