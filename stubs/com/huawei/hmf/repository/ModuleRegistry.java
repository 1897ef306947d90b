package com.huawei.hmf.repository;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the module framework's registry (ModuleRegistry): the process's repository of
 * modules, and the bootstraps of remote modules by name (none is registered in this app).
 */
public final class ModuleRegistry {
    public static Repository repository;

    public static final Map<String, Object> remoteModuleBootstraps = new HashMap<>();

    private ModuleRegistry() {
    }

    public static synchronized void register(Repository repo) {
        repository = repo;
    }

    public static synchronized Object getRemoteModuleBootstrap(String moduleName) {
        return remoteModuleBootstraps.get(moduleName);
    }
}
