/*
 * Deletes one stored content record, keyed by its show id, on whichever thread runs it, using the
 * record DAO obtained from the owning handler's context.
 */
package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * 移除广告内容记录的任务
 *
 */
public class ContentReportTask implements Runnable {
    
    public final ContentHandler3 owner;
    
    public final ContentRecord record;
    
    public ContentReportTask(ContentHandler3 owner, ContentRecord record) {
        this.owner = owner;
        this.record = record;
    }
    
    @Override
    public void run() {
        ContentRecordDaoImpl.getInstance(owner.context).remove(record.getShowId());
    }
}
