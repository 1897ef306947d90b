/*
 * A lazily created singleton that requests typhoon trend data. postTrend builds a URL from the
 * TYPHOON_COMPLETION property, the typhoon's ident and ".json". It then sets a JSON content type
 * and submits the request to the shared executor, with a TrendCallback wrapping the caller's
 * callback.
 */
package unnamed;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.typhoon.bean.TyphoonData;
import com.huawei.discover.services.typhoon.bean.TyphoonTrendData;

import java.net.MalformedURLException;
import java.net.URL;

public final class TyphoonTrendRequester {
    public static volatile TyphoonTrendRequester instance;

    public static TyphoonTrendRequester getInstance() {
        if (instance == null) {
            synchronized (TyphoonTrendRequester.class) {
                if (instance == null) {
                    instance = new TyphoonTrendRequester();
                }
            }
        }
        return instance;
    }

    /**
     * 台风追踪的请求
     *
     * @param data     台风信息
     * @param callback 回调
     */
    public void postTrend(TyphoonData data, ResultCallback5<TyphoonTrendData> callback) {
        URL url;
        try {
            // On a malformed URL the method logs and returns without calling the callback.
            url = new URL(NetworkUtils.getProperty("TYPHOON_COMPLETION") + data.getIdent() + ".json");
        } catch (MalformedURLException e) {
            Logger2.error("TyphoonService",
                    "postTyphoonTrend create url failed " + e.getMessage());
            return;
        }
        ConnectionConfigurer param = new ConnectionConfigurer(url, "");
        param.headers.put("Content-Type", "application/json");
        HttpCallback typhoonCallback = new TrendCallback(this, callback);
        // The request runs off the calling thread. A null Future from submit is only logged.
        if (AppExecutors.getExecutor().submit(() -> {
            NetworkUtils.executeRequest(param, typhoonCallback);
        }) == null) {
            Logger2.warnMessage("HttpUtils", "future is null.");
        }
    }
}
