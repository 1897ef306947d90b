/*
 * Runnable that finishes one ad load for the AdRequest it holds. It stamps the end time on the
 * request's load record. A non-empty extras map counts as success and anything else as failure.
 * Either way it tells the request's listener, if one is set, and dispatches the result through
 * AdCommonUtils.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.inter.listeners.InterstitialAdListener;

import java.util.Map;

public class AdLoadNotifier implements Runnable {
    public final AdRequest request;
    public final Map extras;

    public AdLoadNotifier(AdRequest adRequest, Map map) {
        this.request = adRequest;
        this.extras = map;
    }

    @Override // java.lang.Runnable
    public void run() {
        Context context;
        int i;
        String str;
        Map map;
        // Stamped first so the record handed to dispatchAdResult already carries the end time.
        this.request.loadRecord.setEndTime(System.currentTimeMillis());
        Map map2 = this.extras;
        // Null and empty maps both fail: an empty map gives onAdFailed(204) and a dispatch with
        // code 204 and a null map.
        if (map2 != null && !map2.isEmpty()) {
            InterstitialAdListener interstitialAdListener = this.request.listener;
            if (interstitialAdListener != null) {
                interstitialAdListener.onAdLoaded();
            }
            context = this.request.context;
            i = 200;
            str = this.request.adUnitId;
            map = this.extras;
        } else {
            InterstitialAdListener interstitialAdListener2 = this.request.listener;
            if (interstitialAdListener2 != null) {
                interstitialAdListener2.onAdFailed(204);
            }
            context = this.request.context;
            i = 204;
            str = this.request.adUnitId;
            map = null;
        }
        // One dispatch serves both branches; only the code and map differ, 12 is passed unchanged.
        AdCommonUtils.dispatchAdResult(context, i, str, 12, map, this.request.loadRecord);
    }
}
