/*
 * Static registry that maps a remote interface name to its RemoteService, filled with one entry at
 * class load.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程服务的声明注册
 */
public class RemoteServiceRegistry {
    public static Map<String, RemoteService> services = new HashMap<>();

    static {
        services.put("com.huawei.hmf.orb.aidl.IRemoteActivity", RemoteActivityHolder.INSTANCE);
    }
}
