/*
 * A plain map from each implementation class to its single created instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 单例接口实例的缓存（按实现类存放，ApiFactory 使用）
 */
public class ApiCache {
    public final Map<Class<?>, Object> instances = new HashMap<>();
}
