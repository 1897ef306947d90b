package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.huawei.discover.me.ui.PersonalizedActivity;
import com.huawei.discover.me.ui.WebSearchActivity;

import java.util.Map;

/**
 * Routes of the group "me" (the Me tab's pages and services).
 */
public class ARouter$$Group$$me implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/me/main/personalized", RouteMeta.build(RouteType.ACTIVITY, PersonalizedActivity.class, "/me/main/personalized", "me", null, -1, -2147483648));
        atlas.put("/me/act_search", RouteMeta.build(RouteType.ACTIVITY, WebSearchActivity.class, "/me/act_search", "me", null, -1, -2147483648));
    }
}
