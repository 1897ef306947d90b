package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

/**
 * The fields of one network-diagnosis analytics event (NetDiagReporter puts them).
 */
public class NetDiagEventData extends HianalyticsBaseData {
}
