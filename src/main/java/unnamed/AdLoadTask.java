/*
 * Runnable that passes a loaded-ad parameter map to the parser listener at the given index, then
 * reports a loadAd API statistic for the parser's slot id and start time.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.AdContentResponseParser;

import java.util.Map;

public class AdLoadTask implements Runnable {
    public final AdContentResponseParser parser;
    public final Map params;
    public final int index;

    public AdLoadTask(AdContentResponseParser parser, int index, Map params) {
        this.parser = parser;
        this.index = index;
        this.params = params;
    }

    @Override
    public void run() {
        this.parser.listeners.get(this.index).onAdsLoaded(this.params);
        AdContentResponseParser parser = this.parser;
        // Runs only after the listener returns, so an exception from onAdsLoaded skips the report.
        AdCommonUtils.reportApiStatistics(parser.context, "loadAd", parser.slotId, 1, this.index, parser.startTime, 200);
    }
}
