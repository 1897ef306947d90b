package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.huawei.discover.services.ServicesFragment;
import com.huawei.discover.services.api.ServiceCardApiManagerServiceImpl;
import com.huawei.discover.services.nearby.ui.WebViewActivity;
import com.huawei.discover.services.typhoon.ui.TyphoonDetailActivity;

import java.util.Map;

/**
 * The routes of the services module (group "services"), as the annotation processor would have
 * written them from the @Route annotations.
 */
public class ARouter$$Group$$services implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/services/main", RouteMeta.build(RouteType.FRAGMENT, ServicesFragment.class, "/services/main", "services", null, -1, -2147483648));
        atlas.put("/services/api/cardmanage", RouteMeta.build(RouteType.PROVIDER, ServiceCardApiManagerServiceImpl.class, "/services/api/cardmanage", "services", null, -1, -2147483648));
        atlas.put("/services/main/nearby/webpage", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/services/main/nearby/webpage", "services", null, -1, -2147483648));
        atlas.put("/services/main/typhoon/webpage", RouteMeta.build(RouteType.ACTIVITY, TyphoonDetailActivity.class, "/services/main/typhoon/webpage", "services", null, -1, -2147483648));
    }
}
