/*
 * Analytics record filled at construction with two fixed fields, an SDK version and an interface
 * name.
 */
package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public class NetworkKitAnalyticsData  extends HianalyticsBaseData {
    public NetworkKitAnalyticsData(){
        put("sdk_version", "4.0.16.300");
        put("if_name", "NetworkKit_DNKeeper");
    }
}
