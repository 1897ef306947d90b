/*
 * Callback for one template's style query. On success it records the fetch day, caches the styles
 * as JSON under the template's key, and hands them to the listener. On failure it only logs and
 * passes the error code on.
 */
package unnamed;

import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.List;

/**
 * Stores the styles fetched for one template under its cache key, with the fetch day, and passes
 * them on to the listener.
 */
public class CpListCallback implements StyleCpCallback {
    public final AdRequestLoader controller;

    public final String cacheKey;

    public final CpStyleListener listener;

    public CpListCallback(AdRequestLoader controller, String cacheKey, CpStyleListener listener) {
        this.controller = controller;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    @Override
    public <T> void onSuccess(List<T> stylesCps) {
        Logger2.info("NewsRefreshController", "queryStyleCpList onDone, key = " + cacheKey);
        // The fetch day is stored before the styles are saved, and it is updated only on success.
        NewsUtil.setLastGetCpDay(System.currentTimeMillis());
        // The styles go into the "com.huawei.discover" preferences under cacheKey, so later reads
        // can use this cache.
        NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "com.huawei.discover", cacheKey,
                BitmapUtils.toJson(stylesCps, true));
        // The generic list goes to the listener as a NewsStyle list; the cast is not checked at
        // run time.
        listener.onSuccess((List<NewsStyle>) stylesCps);
    }

    @Override
    public void onFailure(int errorCode) {
        Logger2.error("NewsRefreshController", "queryStyleCpList onFailure, errorCode = " + errorCode);
        // Nothing is cached on failure, and the stored fetch day keeps its earlier value.
        listener.onFailure(errorCode);
    }
}
