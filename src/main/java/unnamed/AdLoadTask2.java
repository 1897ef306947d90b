/*
 * Fails every listener in the parser's listeners map. Each map key is treated as a raw error code,
 * and it is combined with this task's priority into a mapped code that is passed to the listener's
 * onError.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.AdContentResponseParser;

import java.util.Map;

public class AdLoadTask2 implements Runnable {
    public final int priority;
    public final AdContentResponseParser parser;

    public AdLoadTask2(AdContentResponseParser parser, int priority) {
        this.parser = parser;
        this.priority = priority;
    }

    @Override
    public void run() {
        for (Map.Entry<Integer, AdLoadListener> entry : this.parser.listeners.entrySet()) {
            int errorCode = entry.getKey();
            AdLoadListener listener = entry.getValue();
            int mappedCode = AdCommonUtils.mapResponseCode(errorCode, this.priority);
            listener.onError(mappedCode);
            // The statistic records both the raw key and the mapped code, along with the parser's
            // start time.
            AdCommonUtils.reportApiStatistics(this.parser.context, "loadAd", this.parser.slotId, 1, errorCode, this.parser.startTime, mappedCode);
        }

    }
}
