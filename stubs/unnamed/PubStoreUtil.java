package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.opendeviceidentifier.OAIDServiceManager;

/**
 * Stand-in for the ads SDK's shared OAID settings store: the settings the OAID page keeps (OAID
 * and "limit ad tracking"), as one JSON text.
 */
public final class PubStoreUtil {
    private PubStoreUtil() {
    }

    public static String getPubStore(Context context) {
        OAIDServiceManager manager = OAIDServiceManager.getInstance(context);
        try {
            return new org.json.JSONObject().put("oaid", manager.getOaid())
                    .put("limit_tracking", manager.isLimitTracking()).toString();
        } catch (org.json.JSONException e) {
            return "";
        }
    }
}
