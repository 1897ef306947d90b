/*
 * Passes a reward ad load result to the loader's listener and also reports it through
 * AdCommonUtils.dispatchAdResult. A null or empty map becomes onAdFailed with code 900; otherwise
 * the map goes to onAdsLoaded with code 200.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.Map;

/**
 * 广告加载结果回调
 */
public class RewardAdResultNotifier implements Runnable {
    public final Map adsMap;

    public final RewardAdLoader loader;

    public RewardAdResultNotifier(RewardAdLoader rewardAdLoader, Map map) {
        this.loader = rewardAdLoader;
        this.adsMap = map;
    }

    @Override
    public void run() {
        // With no listener registered nothing happens, not even the dispatchAdResult report.
        RewardAdListener rewardAdListener = this.loader.listener;
        if (rewardAdListener != null) {
            Map map = this.adsMap;
            if (map == null || map.isEmpty()) {
                rewardAdListener.onAdFailed(900);
                AdCommonUtils.dispatchAdResult(this.loader.context, 900, this.loader.slotId, 7, null, this.loader.delayInfo);
                return;
            }
            rewardAdListener.onAdsLoaded(this.adsMap);
            AdCommonUtils.dispatchAdResult(this.loader.context, 200, this.loader.slotId, 7, this.adsMap, this.loader.delayInfo);
        }
    }
}
