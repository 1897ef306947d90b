package com.huawei.discover.library.base.initializer;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.huawei.discover.library.base.BaseApplication;

import unnamed.Logger2;

/**
 * Starts the router. The route tables are registered before ARouter.init, which looks for them
 * in the APK's dex files and would find none here; ARouter's own group holds the interceptor
 * service that every navigation needs.
 */
public class CommonModuleInitializer implements IModuleInit {
    @Override
    public boolean onInitAhead(BaseApplication application) {
        IRouteGroup[] groups = {new ARouter$$Group$$arouter()};
        try {
            for (IRouteGroup group : groups) {
                String name = group.getClass().getSimpleName();
                LogisticsCenter.addRouteGroupDynamic(name.substring(name.lastIndexOf('$') + 1), group);
            }
        } catch (ReflectiveOperationException e) {
            Logger2.error("CommonModuleInitializer", "register routes failed: " + e.getMessage());
        }
        ARouter.init(application);
        return true;
    }

    @Override
    public boolean isLazy(BaseApplication application) {
        return false;
    }
}
