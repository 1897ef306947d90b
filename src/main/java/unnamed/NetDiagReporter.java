/*
 * Reports one network-detection record as an analytics event named NetworkKit-netdiag, carrying
 * its domain, request start time, total time and error code. The MessageTimer passed to the
 * constructor is not kept.
 */
package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

public class NetDiagReporter implements Runnable {
    public final DetectRecord detectData;

    public NetDiagReporter(MessageTimer timer, DetectRecord data) {
        detectData = data;
    }

    @Override
    public void run() {
        HianalyticsBaseData netDiagEventData = new NetDiagEventData();
        // Each field is read through a cast to DetectData, so a DetectRecord of another type
        // throws ClassCastException when run.
        netDiagEventData.put("domain", ((DetectData)detectData).domain)
                .put("rc_req_start_time", ((DetectData)detectData).timestamp)
                .put("req_total_time", ((DetectData)detectData).costTime)
                .put("error_code", ((DetectData)detectData).errorCode);
        HianalyticsHelper.getInstance().onEvent(netDiagEventData.get(), "NetworkKit-netdiag");
    }
}
