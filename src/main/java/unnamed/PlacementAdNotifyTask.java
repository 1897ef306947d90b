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
        // Without a listener, nothing is reported, not even the result dispatch.
        if (loader.d != null) {
            // When p is set, fresh ads are delivered as they are, even if empty. Otherwise cached
            // ads are the fallback, and 800 is reported only when they are null or empty.
            if (loader.p) {
                loader.d.onAdsLoaded(ads);
                AdCommonUtils.dispatchAdResult(
                        loader.b_3,
                        200,
                        loader.u,
                        60,
                        ads,
                        loader.t
                );
            } else if (cachedAds == null || cachedAds.isEmpty()) {
                // The failure dispatch passes null in place of ads.
                loader.d.onAdFailed(800);
                AdCommonUtils.dispatchAdResult(
                        loader.b_3,
                        800,
                        loader.u,
                        60,
                        null,
                        loader.t
                );
            } else {
                loader.d.onAdsLoaded(cachedAds);
                AdCommonUtils.dispatchAdResult(
                        loader.b_3,
                        200,
                        loader.u,
                        60,
                        cachedAds,
                        loader.t
                );
            }
        }
    }
}
