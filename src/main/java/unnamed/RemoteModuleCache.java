package unnamed;

import com.huawei.hmf.repository.ModuleRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * A remote module cache that stored the loaded remote module.
 */
public class RemoteModuleCache {
    /**
     * Guarded by the synchronized getOrCreate. A name with no registered bootstrap is not cached,
     * so later calls look it up again.
     */
    public static Map<String, RemoteModuleCache> moduleCache = new HashMap<>();

    /**
     * remote module handle.
     */
    public final NamedTask module;

    /**
     * remote module name.
     */
    public final String moduleName;

    public RemoteModuleCache(RemoteModuleLoader loaderHandle, String name) {
        this.module = loaderHandle.getModule();
        this.moduleName = name;
    }

    /**
     * Get or create a remote module cache.
     *
     * @param moduleName module name.
     * @return the remote module cache, or null if no remote module is registered under the name.
     */
    public static synchronized RemoteModuleCache getOrCreate(String moduleName) {
        RemoteModuleCache moduleWrapper = moduleCache.get(moduleName);
        if (moduleWrapper == null) {
            RemoteModuleLoader factory = (RemoteModuleLoader) ModuleRegistry.getRemoteModuleBootstrap(moduleName);
            if (factory == null) {
                return null;
            }

            moduleWrapper = new RemoteModuleCache(factory, moduleName);
            moduleCache.put(moduleName, moduleWrapper);
        }

        return moduleWrapper;
    }
}
