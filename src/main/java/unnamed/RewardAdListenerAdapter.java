/*
 * Adapts load results to a RewardAdListener. Errors and loaded ad maps are logged with the
 * "RewardAd" tag and passed to the listener unchanged when it is non-null.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.Map;

public class RewardAdListenerAdapter implements AdLoadListener {
    public RewardAdListener listener;

    public RewardAdListenerAdapter(RewardAdListener rewardAdListener) {
        this.listener = rewardAdListener;
    }

    @Override // unnamed.AdLoadListener
    public void onError(int errorCode) {
        HiAdLog.info("RewardAd", "onAdFailed, errorCode:" + errorCode);
        // The listener field is public and may be null; in that case failures and loads are only
        // logged.
        RewardAdListener rewardAdListener = this.listener;
        if (rewardAdListener != null) {
            rewardAdListener.onAdFailed(errorCode);
        }
    }

    @Override // unnamed.AdLoadListener
    public void onAdsLoaded(Map map) {
        StringBuilder sb = new StringBuilder();
        sb.append("onAdsLoaded, size:");
        // A null map is logged as "size:null" instead of throwing, and it is still passed to the
        // listener.
        sb.append(map != null ? Integer.valueOf(map.size()) : null);
        sb.append(", listener:");
        sb.append(this.listener);
        HiAdLog.info("RewardAd", sb.toString());
        RewardAdListener rewardAdListener = this.listener;
        if (rewardAdListener != null) {
            rewardAdListener.onAdsLoaded(map);
        }
    }
}
