/*
 * Holds, in fixed array order, the fully qualified names of four initializer classes as plain
 * strings; nothing here loads or runs them.
 */
package unnamed;

/**
 * Class names of the module initializers.
 */
public class ModuleInitializers {
    public static final String[] INITIALIZER_CLASSES = new String[] {
            "com.huawei.discover.library.base.initializer.CommonModuleInitializer",
            "com.huawei.discover.feed.initializer.DiscoverModuleInitializer",
            "com.huawei.discover.me.initializer.MeModuleInitializer",
            "com.huawei.discover.services.initializer.SerivicesModuleInitializer"};
}
