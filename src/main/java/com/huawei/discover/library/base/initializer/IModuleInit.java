package com.huawei.discover.library.base.initializer;

import com.huawei.discover.library.base.BaseApplication;

/**
 * A module's start hooks, created by ModuleInitializer from ModuleInitializers' class names.
 */
public interface IModuleInit {
    /**
     * CommonModuleInitializer returns true even when some route group failed to load.
     */
    boolean onInitAhead(BaseApplication application);

    boolean isLazy(BaseApplication application);
}
