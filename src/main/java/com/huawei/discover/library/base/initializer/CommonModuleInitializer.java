package com.huawei.discover.library.base.initializer;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.library.base.BaseApplication;

import unnamed.Logger2;

/**
 * Starts the router. The route tables (one group a module, in com.alibaba.android.arouter.routes)
 * are registered before ARouter.init, which looks for them in the APK's dex files and would find
 * none here; ARouter's own group holds the interceptor service that every navigation needs.
 */
public class CommonModuleInitializer implements IModuleInit {
    /**
     * Each name is the suffix of a generated ARouter$$Group$$<name> class. A module whose group is
     * not listed here has no routes.
     */
    public static final String[] ROUTE_GROUPS = {"arouter", "feed", "services", "me"};

    @Override
    public boolean onInitAhead(BaseApplication application) {
        for (String group : ROUTE_GROUPS) {
            // A group whose module is not in the build is logged and skipped.
            try {
                LogisticsCenter.addRouteGroupDynamic(group, (IRouteGroup) Class.forName(
                        "com.alibaba.android.arouter.routes.ARouter$$Group$$" + group).newInstance());
            } catch (ReflectiveOperationException e) {
                Logger2.error("CommonModuleInitializer", "route group " + group + ": " + e);
            }
        }
        // Runs only after every group has been added, so init finds them already registered.
        ARouter.init(application);
        return true;
    }

    @Override
    public boolean isLazy(BaseApplication application) {
        return false;
    }
}
