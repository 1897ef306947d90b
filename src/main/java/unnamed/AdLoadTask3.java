/*
 * Runs one ad load on the loader and records the result. A ready loader loads with the primary
 * params. Otherwise it loads with the fallback map if that map has entries. Each path reports a
 * "loadAd" statistic, with 200 when a load was started and 800 when nothing could be loaded.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.AdContentResponseParser;

import java.util.Map;

public class AdLoadTask3 implements Runnable {

    public final AdContentResponseParser loader;

    public final Map params;

    public final Map fallback;

    public AdLoadTask3(AdContentResponseParser loader, Map params, Map fallback) {
        this.loader = loader;
        this.params = params;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        if (loader.isReady) {
            loader.loadWithParams(params);
            AdCommonUtils.reportApiStatistics(loader.context, "loadAd",
                    loader.slotId, 1, 60, loader.startTime, 200);
            return;
        }

        // A null or empty fallback leaves nothing to load, so status 800 goes both to the loader
        // and to the statistics.
        if (null == fallback || fallback.isEmpty()) {
            loader.reportStatus(800);
            AdCommonUtils.reportApiStatistics(loader.context, "loadAd",
                    loader.slotId, 1, 60, loader.startTime, 800);
            return;
        }
        loader.loadWithParams(fallback);
        AdCommonUtils.reportApiStatistics(loader.context, "loadAd",
                loader.slotId, 1, 60, loader.startTime, 200);
    }
}
