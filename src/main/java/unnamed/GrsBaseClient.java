package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.hms.framework.network.grs.GrsApi;

/**
 * Looks up a service address through the GRS routing SDK and keeps what it finds through
 * saveGrsUrl.
 */
public abstract class GrsBaseClient {
    /**
     * The application context, taken when the client is built, so it outlives any activity.
     */
    public final Context context = NetworkUtils.getApplication();

    public abstract void requestGrsUrl(GrsCallback callback);

    public abstract long getLastSyncTime();

    public abstract void saveGrsUrl(String grsUrl);

    /**
     * Looks the address up on the HTTP pool and notifies the callback.
     */
    public void requestUrl(String serviceName, String key, GrsCallback callback) {
        ThreadManager.getInstance().submitHttp(() -> {
            // When the SDK cannot start, the empty url takes the failure path in notifyCallback.
            String url = FileUtils.initGrs(context) ? GrsApi.synGetGrsUrl(serviceName, key) : "";
            notifyCallback(url, callback);
        });
    }

    /**
     * A found address is saved; the callback, when there is one, hears of the address or of the
     * failure.
     */
    public void notifyCallback(String url, GrsCallback callback) {
        // TextUtils.isEmpty treats null like empty; both report -1 and save nothing.
        if (TextUtils.isEmpty(url)) {
            Logger2.warnMessage("GrsBaseClient", "grs url is empty");
            if (callback != null) {
                callback.onCallBackFail(-1);
            }
            return;
        }
        // Saved before the callback runs, so the callback can already read the stored address.
        saveGrsUrl(url);
        if (callback != null) {
            callback.onCallBackSuccess(url);
        }
    }
}
