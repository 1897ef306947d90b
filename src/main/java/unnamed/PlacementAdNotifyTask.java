/*
 * Reports an ad load outcome to the loader's listener and records the same outcome through
 * AdCommonUtils. Fresh ads take priority when deliverFreshAds is set. Otherwise cached ads are
 * delivered, and with no cache the listener receives failure code 800.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.PlacementAdLoader;

import java.util.Map;

public class PlacementAdNotifyTask implements Runnable {

    public final PlacementAdLoader loader;
    public final Map ads;
    public final Map cachedAds;

    public PlacementAdNotifyTask(PlacementAdLoader loader, Map ads, Map cachedAds) {
        this.loader = loader;
        this.ads = ads;
        this.cachedAds = cachedAds;
    }

    @Override
    public void run() {
        // With no listener, nothing is delivered or recorded, not even the failure.
        if (loader.listener != null) {
            if (loader.deliverFreshAds) {
                loader.listener.onAdsLoaded(ads);
                AdCommonUtils.dispatchAdResult(
                        loader.context,
                        200,
                        loader.slotId,
                        60,
                        ads,
                        loader.delayInfo
                );
            } else if (cachedAds == null || cachedAds.isEmpty()) {
                // A null map and an empty map both count as no cache, so either case reports 800
                // with no ads attached.
                loader.listener.onAdFailed(800);
                AdCommonUtils.dispatchAdResult(
                        loader.context,
                        800,
                        loader.slotId,
                        60,
                        null,
                        loader.delayInfo
                );
            } else {
                loader.listener.onAdsLoaded(cachedAds);
                AdCommonUtils.dispatchAdResult(
                        loader.context,
                        200,
                        loader.slotId,
                        60,
                        cachedAds,
                        loader.delayInfo
                );
            }
        }
    }
}
