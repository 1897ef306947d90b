/*
 * Single-method callback interface that receives a ContentRecord.
 */
package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * 内容记录监听器
 */
public interface ContentRecordListener<V extends BaseView> {
    public void onContentRecord(ContentRecord contentRecord);
}
