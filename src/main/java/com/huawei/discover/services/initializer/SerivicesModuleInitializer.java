/*
 * Module initializer for the services module whose two hooks both return false, whatever
 * application is passed.
 */
package com.huawei.discover.services.initializer;

import com.huawei.discover.library.base.BaseApplication;
import com.huawei.discover.library.base.initializer.IModuleInit;

public class SerivicesModuleInitializer implements IModuleInit {
    @Override
    public boolean isLazy(BaseApplication application) {
        return false;
    }

    @Override
    public boolean onInitAhead(BaseApplication application) {
        return false;
    }
}
