package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.beans.metadata.DelayInfo;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads SDK's report of ads handed to the app: how many ads per slot, and the delay record of the request.
 */
public class AdLoadedTask implements Runnable {
    private final Context context;

    private final Map<String, ? extends List<?>> ads;

    private final DelayInfo delayInfo;

    private final String requestId;

    private final int adType;

    private final int resultCode;

    public AdLoadedTask(Context context, Map<String, ? extends List<?>> ads, DelayInfo delayInfo, String requestId, int adType,
            int resultCode) {
        this.context = context;
        this.ads = ads;
        this.delayInfo = delayInfo;
        this.requestId = requestId;
        this.adType = adType;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        int count = 0;
        if (ads != null) {
            for (List<?> list : ads.values()) {
                count += list == null ? 0 : list.size();
            }
        }
        HiAdLog.info("AdLoadedTask", "request " + requestId + " type " + adType + " result " + resultCode + ": " + count
                + " ads, dispatched at " + delayInfo.getResultDispatchTime());
    }
}
