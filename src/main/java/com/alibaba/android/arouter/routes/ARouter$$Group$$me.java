/*
 * Registers the seven routes of group me with ARouter: three PROVIDER services, three activities
 * and one fragment, each keyed by its own path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.huawei.discover.me.api.account.AccountApiServiceImpl;
import com.huawei.discover.me.api.encrypt.EncryptApiServiceImpl;
import com.huawei.discover.me.api.topic.TopicApiServiceImpl;
import com.huawei.discover.me.ui.MeFragment;
import com.huawei.discover.me.ui.MeWebViewActivity;
import com.huawei.discover.me.ui.PersonalizedActivity;
import com.huawei.discover.me.ui.WebSearchActivity;

import java.util.Map;

/**
 * The routes of group "me" (the Me module's @Route classes), as arouter-compiler would write
 * them.
 */
public class ARouter$$Group$$me implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // PROVIDER routes name a service's implementation class; null parameter types, priority -1
        // and extra Integer.MIN_VALUE are the same for every route in this group.
        atlas.put("/me/api/accountservice", RouteMeta.build(RouteType.PROVIDER, AccountApiServiceImpl.class,
                "/me/api/accountservice", "me", null, -1, -2147483648));
        atlas.put("/me/api/encryptservice", RouteMeta.build(RouteType.PROVIDER, EncryptApiServiceImpl.class,
                "/me/api/encryptservice", "me", null, -1, -2147483648));
        atlas.put("/me/main/commonpage", RouteMeta.build(RouteType.ACTIVITY, MeWebViewActivity.class,
                "/me/main/commonpage", "me", null, -1, -2147483648));
        atlas.put("/me/main/personalized", RouteMeta.build(RouteType.ACTIVITY, PersonalizedActivity.class,
                "/me/main/personalized", "me", null, -1, -2147483648));
        // This path sits directly under /me yet still belongs to group me, because the group is
        // passed as an argument rather than taken from the path.
        atlas.put("/me/act_search", RouteMeta.build(RouteType.ACTIVITY, WebSearchActivity.class,
                "/me/act_search", "me", null, -1, -2147483648));
        // The only FRAGMENT route; the map keeps one entry per path, so a repeated path would
        // replace the earlier one.
        atlas.put("/me/main", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class,
                "/me/main", "me", null, -1, -2147483648));
        atlas.put("/me/api/topicservice", RouteMeta.build(RouteType.PROVIDER, TopicApiServiceImpl.class,
                "/me/api/topicservice", "me", null, -1, -2147483648));
    }
}
