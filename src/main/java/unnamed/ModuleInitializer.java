/*
 * Loads every class listed in INITIALIZER_CLASSES by reflection, builds a fresh IModuleInit from
 * each, and calls onInitAhead or isLazy on it. Each pass creates new instances, so no state
 * carries from one phase to the next. The array is cloned before looping. InstanceHolder makes the
 * shared instance only on first access.
 */
package unnamed;

import com.huawei.discover.library.base.BaseApplication;
import com.huawei.discover.library.base.initializer.IModuleInit;

public class ModuleInitializer {

    public static class InstanceHolder {
        public static final ModuleInitializer INSTANCE = new ModuleInitializer();
    }

    public void initModuleAhead(BaseApplication baseApplication) {
        Logger2.info("ModuleInitializer", "initModuleAhead.");
        for (String str : (String[]) ModuleInitializers.INITIALIZER_CLASSES.clone()) {
            // Only the three reflective exceptions are caught and logged per class. Anything else,
            // such as a class that doesn't implement IModuleInit, aborts the rest of the loop.
            try {
                ((IModuleInit) Class.forName(str).newInstance()).onInitAhead(baseApplication);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                Logger2.error("ModuleInitializer", "initModuleAhead failed: " + e.getMessage());
            }
        }
    }

    public void initModuleLow(BaseApplication baseApplication) {
        Logger2.info("ModuleInitializer", "initModuleLow.");
        for (String str : (String[]) ModuleInitializers.INITIALIZER_CLASSES.clone()) {
            try {
                ((IModuleInit) Class.forName(str).newInstance()).isLazy(baseApplication);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                Logger2.error("ModuleInitializer", "initModuleLow failed: " + e.getMessage());
            }
        }
    }
}
