/*
 * A module start-up hook that initializes the login manager with the application. isLazy returns
 * false, so it runs eagerly, and onInitAhead always reports success.
 */
package com.huawei.discover.me.initializer;

import com.huawei.discover.library.base.BaseApplication;
import com.huawei.discover.library.base.initializer.IModuleInit;

import unnamed.LogInManager;

/**
 * 我的页面中需要初始化的东西
 */
public class MeModuleInitializer implements IModuleInit {

    @Override
    public boolean onInitAhead(BaseApplication context) {
        // The manager is set up here before any account service call depends on it.
        LogInManager.getInstance().init(context);
        return true;
    }

    @Override
    public boolean isLazy(BaseApplication context) {
        return false;
    }
}
