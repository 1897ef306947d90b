package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * Stand-in for the ads SDK's holder of the normal ad that goes with a linked ad: the ad to show
 * when the linked one is not shown.
 */
public final class LinkedContentHolder {
    private static ContentRecord normalContent;

    private LinkedContentHolder() {
    }

    public static synchronized void setNormalContent(ContentRecord record) {
        normalContent = record;
    }

    public static synchronized ContentRecord getNormalContent() {
        return normalContent;
    }
}
