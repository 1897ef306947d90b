/*
 * Turns the ad service's callback for one slot into a HiAdModel stored in a shared map. It counts
 * the latch down once per callback so that a waiting thread can go on. Only the slot's first ad is
 * used, and its creative type is mapped through AdManager to give both the model's type and its
 * template.
 */
package unnamed;

import com.huawei.discover.feed.news.service.bean.HiAdModel;
import com.huawei.discover.feed.news.ui.NewWebViewActivity;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Keeps the first ad loaded for one related-recommendation slot in the page's ad map, keyed by the
 * slot id, and releases the latch whether or not an ad came.
 */
public class StyleAdListener implements NativeAdListener {
    public final NewWebViewActivity activity;

    public final String adId;

    public final Map<String, HiAdModel> styleAdsMap;

    public final CountDownLatch latch;

    public StyleAdListener(NewWebViewActivity activity, String adId, Map<String, HiAdModel> styleAdsMap,
            CountDownLatch latch) {
        this.activity = activity;
        this.adId = adId;
        this.styleAdsMap = styleAdsMap;
        this.latch = latch;
    }

    @Override
    public void onAdsLoaded(Map<String, List<INativeAd>> adsMap) {
        // The result map may hold other slots' lists. Only the entry under this listener's adId is
        // read, and a missing or empty list stores nothing.
        List<INativeAd> ads = adsMap.get(adId);
        if (ads != null && !ads.isEmpty()) {
            INativeAd ad = ads.get(0);
            int type = AdManager.getInstance().getAdType(ad.getCreativeType());
            HiAdModel hiAdModel = new HiAdModel();
            hiAdModel.setAdId(adId);
            hiAdModel.setType(type);
            hiAdModel.setTemplate(type);
            hiAdModel.setNativeAd(ad);
            // Writes while holding the map's own lock, so other code that locks the same map sees
            // each put as a whole.
            synchronized (styleAdsMap) {
                styleAdsMap.put(adId, hiAdModel);
            }
        }
        // Counted down also when the slot had no ad, so a thread waiting on the latch is not held
        // by an empty answer.
        latch.countDown();
    }

    @Override
    public void onAdFailed(int errorCode) {
        Logger2.error("NewWebViewActivity", "load style ad failed. adId:" + adId + " errorCode:" + errorCode);
        latch.countDown();
    }
}
