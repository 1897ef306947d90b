package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

/**
 * The analytics record of the rest client's start: the kit's version and when it started.
 */
public class InitReportData extends HianalyticsBaseData {
    public InitReportData() {
        put("sdk_version", "4.0.16.300");
        // Stamped at construction in epoch milliseconds, so create the record when the start
        // happens.
        put("init_time", String.valueOf(System.currentTimeMillis()));
    }
}
