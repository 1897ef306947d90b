/*
 * Holds static, process-wide routing tables: route group classes and route metadata keyed by
 * string, provider instances keyed by class, provider routes, interceptor classes keyed by
 * priority, and the interceptor list.
 */
package unnamed;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteWarehouse {
    public static Map<String, Class<? extends IRouteGroup>> groupIndex = new HashMap();
    public static Map<String, RouteMeta> routes = new HashMap();
    public static Map<Class, IProvider> providerInstances = new HashMap();
    public static Map<String, RouteMeta> providerRoutes = new HashMap();
    /**
     * Keyed by priority; the map is an Hl built with a format about two interceptors sharing one
     * priority.
     */
    public static Map<Integer, Class<? extends IInterceptor>> interceptorIndex = new Hl("More than one interceptors use same priority [%s]");
    public static List<IInterceptor> interceptors = new ArrayList();
}
