package unnamed;

import com.huawei.openalliance.ad.inter.HiAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ads SDK's report of an ad app's info (package, unique id, intent) to the
 * system's ads service (AppDownloadService, which is not on this phone).
 */
public final class AppInfoReporter {
    private final HiAd hiAd;

    private AppInfoReporter(HiAd hiAd) {
        this.hiAd = hiAd;
    }

    public static AppInfoReporter getInstance(HiAd hiAd) {
        return new AppInfoReporter(hiAd);
    }

    public void report(String packageName, String uniqueId, String intentUri) {
        try {
            String param = new JSONObject().put("packageName", packageName).put("uniqueId", uniqueId)
                    .put("intent", intentUri).toString();
            AppDownloadService.getInstance(hiAd.context).call("reportAppInfo", param, null, null);
        } catch (JSONException e) {
            HiAdLog.warn("AppInfoReporter", "app info not reported");
        }
    }
}
