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
        RewardAdListener rewardAdListener = this.loader.g;
        if (rewardAdListener != null) {
            Map map = this.adsMap;
            // A null or empty map counts as a failure with code 900. A non-empty map is delivered
            // and recorded with 200; both paths pass the same type 7.
            if (map == null || map.isEmpty()) {
                rewardAdListener.onAdFailed(900);
                AdCommonUtils.dispatchAdResult(this.loader.a_3, 900, this.loader.j, 7, null, this.loader.k);
                return;
            }
            rewardAdListener.onAdsLoaded(this.adsMap);
            AdCommonUtils.dispatchAdResult(this.loader.a_3, 200, this.loader.j, 7, this.adsMap, this.loader.k);
        }
    }
}
