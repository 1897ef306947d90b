/*
 * Registers the fourteen routes of group services with ARouter: five fragments, eight activities
 * and one provider, covering the main screen, card management, nearby, typhoon, express and sport
 * pages. Entries differ only in type, class and path; every one uses group services, no parameter
 * types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.huawei.discover.services.ServicesFragment;
import com.huawei.discover.services.api.ServiceCardApiManagerServiceImpl;
import com.huawei.discover.services.express.activity.ExpressDetailActivity;
import com.huawei.discover.services.express.activity.ExpressMainActivity;
import com.huawei.discover.services.express.activity.ExpressSettingActivity;
import com.huawei.discover.services.express.fragment.PhoneAddFragment;
import com.huawei.discover.services.express.fragment.PhoneCodeFragment;
import com.huawei.discover.services.express.fragment.PhoneDeleteFragment;
import com.huawei.discover.services.express.fragment.PhoneInputFragment;
import com.huawei.discover.services.nearby.ui.WebViewActivity;
import com.huawei.discover.services.sports.activity.SportEventSettingActivity;
import com.huawei.discover.services.sports.activity.SportMatchWebViewActivity;
import com.huawei.discover.services.sports.activity.SportsMatchesActivity;
import com.huawei.discover.services.typhoon.ui.TyphoonDetailActivity;

import java.util.Map;

/**
 * The routes of the services module (group "services"), as the annotation processor would have
 * written them from the @Route annotations.
 */
public class ARouter$$Group$$services implements IRouteGroup {
    /**
     * Only adds to the map passed in and keeps no state, so calling it twice puts the same entries
     * again.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/services/main", RouteMeta.build(RouteType.FRAGMENT, ServicesFragment.class, "/services/main", "services", null, -1, -2147483648));
        // The only PROVIDER route: its class is a service implementation rather than a screen.
        atlas.put("/services/api/cardmanage", RouteMeta.build(RouteType.PROVIDER, ServiceCardApiManagerServiceImpl.class, "/services/api/cardmanage", "services", null, -1, -2147483648));
        // Nearby and typhoon web pages are separate activities under /services/main, each with its
        // own class.
        atlas.put("/services/main/nearby/webpage", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/services/main/nearby/webpage", "services", null, -1, -2147483648));
        atlas.put("/services/main/typhoon/webpage", RouteMeta.build(RouteType.ACTIVITY, TyphoonDetailActivity.class, "/services/main/typhoon/webpage", "services", null, -1, -2147483648));
        // The four fragment routes below nest under this activity's path (add, input, code,
        // delete) only in their strings; each is registered on its own.
        atlas.put("/services/main/express/setting", RouteMeta.build(RouteType.ACTIVITY, ExpressSettingActivity.class, "/services/main/express/setting", "services", null, -1, -2147483648));
        atlas.put("/services/main/express/setting/add", RouteMeta.build(RouteType.FRAGMENT, PhoneAddFragment.class, "/services/main/express/setting/add", "services", null, -1, -2147483648));
        atlas.put("/services/main/express/setting/input", RouteMeta.build(RouteType.FRAGMENT, PhoneInputFragment.class, "/services/main/express/setting/input", "services", null, -1, -2147483648));
        atlas.put("/services/main/express/setting/code", RouteMeta.build(RouteType.FRAGMENT, PhoneCodeFragment.class, "/services/main/express/setting/code", "services", null, -1, -2147483648));
        atlas.put("/services/main/express/setting/delete", RouteMeta.build(RouteType.FRAGMENT, PhoneDeleteFragment.class, "/services/main/express/setting/delete", "services", null, -1, -2147483648));
        // Express main and detail are activities beside the setting screen.
        atlas.put("/services/main/express/main", RouteMeta.build(RouteType.ACTIVITY, ExpressMainActivity.class, "/services/main/express/main", "services", null, -1, -2147483648));
        atlas.put("/services/main/express/detail", RouteMeta.build(RouteType.ACTIVITY, ExpressDetailActivity.class, "/services/main/express/detail", "services", null, -1, -2147483648));
        // Sport routes use /services/sport/... for matches and settings but
        // /services/main/sport/match/webpage for the match page; callers must request these exact
        // strings.
        atlas.put("/services/sport/matches", RouteMeta.build(RouteType.ACTIVITY, SportsMatchesActivity.class, "/services/sport/matches", "services", null, -1, -2147483648));
        atlas.put("/services/sport/setting", RouteMeta.build(RouteType.ACTIVITY, SportEventSettingActivity.class, "/services/sport/setting", "services", null, -1, -2147483648));
        atlas.put("/services/main/sport/match/webpage", RouteMeta.build(RouteType.ACTIVITY, SportMatchWebViewActivity.class, "/services/main/sport/match/webpage", "services", null, -1, -2147483648));
    }
}
