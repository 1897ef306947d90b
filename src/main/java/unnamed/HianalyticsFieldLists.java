/*
 * Extends HianalyticsBaseData with two read-only constant lists: the identity keys device_id and
 * trace_id, and seven CDN vendor labels.
 */
package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HianalyticsFieldLists extends HianalyticsBaseData {
    public static final List<String> IDENTITY_KEYS = Collections.unmodifiableList(Arrays.asList("device_id", "trace_id"));

    public static final List<String> CDN_VENDORS = Collections.unmodifiableList(
            Arrays.asList("hwcdn", "qcloud", "verizon", "aws", "akamai", "bdcdn", "wscdn"));
}
