package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import standin.StandInServer;

/**
 * Stand-in for the ads SDK's asset request: answers from stubs/data/ads.json (the ad service is
 * not rebuilt): for the options' ad id, the first ad's "iconUrl", else its first picture; null
 * when the data file has no such ad.
 */
public class AdLoader {
    public final Context context;

    public final AdRequestOptions options;

    public AdLoader(Context context, AdRequestOptions options) {
        this.context = context;
        this.options = options;
    }

    public AdAssetResult load() {
        if (options == null || options.adId == null) {
            return null;
        }
        try {
            JSONObject slots = new JSONObject(StandInServer.readData("ads.json"));
            JSONArray ads = slots.optJSONArray(options.adId);
            if (ads == null || ads.length() == 0) {
                return null;
            }
            JSONObject ad = ads.getJSONObject(0);
            String url = ad.optString("iconUrl", null);
            JSONArray images = ad.optJSONArray("imageInfos");
            if (url == null && images != null && images.length() > 0) {
                url = images.getJSONObject(0).optString("url", null);
            }
            return new AdAssetResult(url);
        } catch (IOException | JSONException e) {
            HiAdLog.warn("AdLoader", "load failed: " + e.getClass().getSimpleName());
            return null;
        }
    }
}
