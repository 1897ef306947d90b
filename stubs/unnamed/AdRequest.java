package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.beans.metadata.DelayInfo;
import com.huawei.openalliance.ad.inter.listeners.InterstitialAdListener;

/**
 * Stand-in for the ads SDK's interstitial ad request: its context, ad unit id, listener and load
 * timings.
 */
public class AdRequest {
    public final Context context;

    public final String adUnitId;

    public InterstitialAdListener listener;

    public DelayInfo loadRecord = new DelayInfo();

    public AdRequest(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
}
