/*
 * Resolves the news server URL for the "hiboardPlatform" service and "ROOT" key, using cached
 * preferences first and a synchronous GrsApi lookup second. getNewsUrl reads the "grsUrl"
 * preference, tries the newer "default" file before the older "com.huawei.discover" file, and
 * returns the value if FileUtils.isValidUrl accepts it. saveGrsUrl writes the URL and a success
 * timestamp to the "default" file. getNewsUrl and getLastSyncTime then read these two values back.
 * requestGrsUrl hands the asynchronous request to the base class.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.hms.framework.network.grs.GrsApi;

public class NewsGrsClient extends GrsBaseClient {
    private static final String TAG = "NewsGrsClient";

    static class InstanceHolder {
        public static final NewsGrsClient instance = new NewsGrsClient();
    }

    @Override
    public void requestGrsUrl(GrsCallback callback) {
        super.requestUrl("hiboardPlatform", "ROOT", callback);
    }

    public String getNewsUrl() {
        String newsUrl;

        String value = NetworkUtils.getStringPref(NetworkUtils.getApplication(),
            "default", "grsUrl", "");
        // The older preference file is consulted only when the newer one has no value, so a stored
        // "default" entry always takes precedence.
        if (TextUtils.isEmpty(value)) {
            Logger2.info(TAG, "new sp is empty,try get old sp");
            value = NetworkUtils.getStringPref(NetworkUtils.getApplication(),
                "com.huawei.discover", "grsUrl", "");
        }
        if (FileUtils.isValidUrl(value)) {
            Logger2.info(TAG, "return grs url from sharepreference");
            return value;
        } else {
            Logger2.warnMessage(TAG, "start to sync get NewsUrl");
            // With no network or when FileUtils.initGrs fails, the result is an empty string,
            // never null, and no callback is notified.
            if (!NetworkUtils.isNetworkConnected()) {
                Logger2.warnMessage(TAG, "syncGetNewsUrl network is not available, do nothing");
                newsUrl = "";
            } else if (FileUtils.initGrs(context)) {
                newsUrl = GrsApi.synGetGrsUrl("hiboardPlatform", "ROOT");
                Logger2.info(TAG, "onCallBackSuccess " + newsUrl);
                // The synchronous result goes to notifyCallback with a null second argument; this
                // path does not itself call saveGrsUrl.
                notifyCallback(newsUrl, null);
            } else {
                newsUrl = "";
            }
            return newsUrl;
        }
    }

    @Override
    public long getLastSyncTime() {
        // Returns 0 until saveGrsUrl has run once, because 0L is the default for a missing key.
        return NetworkUtils.getLongPref(NetworkUtils.getApplication(),
            "default", "lastTimeGrsSuccess", 0L);
    }

    @Override
    public void saveGrsUrl(String grsNewsUrl) {
        // The timestamp is read before either write, and both values go to the "default" file that
        // getNewsUrl checks first.
        long time = System.currentTimeMillis();

        NetworkUtils.saveStringPref(NetworkUtils.getApplication(),
            "default", "grsUrl", grsNewsUrl);
        NetworkUtils.putLongPref(NetworkUtils.getApplication(), "default",
            "lastTimeGrsSuccess", time);
    }
}
