/*
 * HTTP callback that parses the response text into typhoon trend data with Gson and passes it on
 * with code 0. On failure it passes code -1 with no data and logs the error message. A null result
 * callback is skipped in both cases.
 */
package unnamed;

import com.google.gson.Gson;
import com.huawei.discover.services.typhoon.bean.TyphoonTrendData;

public class TrendCallback implements HttpCallback {
    public final ResultCallback5 callback;

    public TrendCallback(TyphoonTrendRequester typhoonTrendRequester, ResultCallback5 callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Wrapper msg) {
        Logger2.info("TyphoonService", "result: " + msg.identify);
        TyphoonTrendData res = new Gson().fromJson(msg.identify, TyphoonTrendData.class);

        if (callback != null) {
            callback.onResult(0, res);
        }
    }

    @Override
    public void onFailure(Exception msg) {
        if (callback != null) {
            callback.onResult(-1, null);
        }
        Logger2.error("TyphoonService", "get trend failed: " + msg.getMessage());
    }
}
