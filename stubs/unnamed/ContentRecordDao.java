package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * Stand-in for the ads SDK's store of the ad content records cached on this device.
 */
public interface ContentRecordDao {
    void insertContent(ContentRecord record);
}
