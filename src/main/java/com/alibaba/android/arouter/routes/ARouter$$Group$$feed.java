/*
 * Registers the four feed routes with ARouter, three fragments and one activity, each keyed by its
 * own path in group feed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.huawei.discover.feed.DiscoverFragment;
import com.huawei.discover.feed.common.ui.LocalNewsWebViewActivity;
import com.huawei.discover.feed.news.ui.GlobalDiscoverFragment;
import com.huawei.discover.feed.news.ui.LocalDiscoverFragment;

import java.util.Map;

/**
 * The routes of the feed module (group "feed"), as the annotation processor would have written
 * them from the @Route annotations.
 */
public class ARouter$$Group$$feed implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // null means no declared parameter types; every route here shares priority -1 and extra
        // Integer.MIN_VALUE. Putting the same path twice keeps only the later entry.
        atlas.put("/feed/main", RouteMeta.build(RouteType.FRAGMENT, DiscoverFragment.class, "/feed/main", "feed", null, -1, -2147483648));
        atlas.put("/feed/main/globalnews", RouteMeta.build(RouteType.FRAGMENT, GlobalDiscoverFragment.class, "/feed/main/globalnews", "feed", null, -1, -2147483648));
        atlas.put("/feed/main/localnews", RouteMeta.build(RouteType.FRAGMENT, LocalDiscoverFragment.class, "/feed/main/localnews", "feed", null, -1, -2147483648));
        atlas.put("/feed/main/webpage", RouteMeta.build(RouteType.ACTIVITY, LocalNewsWebViewActivity.class, "/feed/main/webpage", "feed", null, -1, -2147483648));
    }
}
