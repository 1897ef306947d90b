/*
 * Handles the HTTP result of the style CP list query. Every failure is logged, and all but 503
 * Service Unavailable reach the callback. Successes go with the same callback to
 * NewsCloudService.onQueryCpListSuccess.
 */
package unnamed;

import com.huawei.discover.feed.news.service.bean.AbsResponsehandler;

import java.net.HttpURLConnection;

public final class CpListResponseHandler extends AbsResponsehandler {
    public final StyleCpCallback callback;

    public CpListResponseHandler(StyleCpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        Logger2.error("CloudServer", "queryStyleCpList onFailure statusCode：" + statusCode);

        if (statusCode != HttpURLConnection.HTTP_UNAVAILABLE) {
            callback.onFailure(statusCode);
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        NewsCloudService.onQueryCpListSuccess(statusCode, content, callback);
    }
}
