/*
 * Supplies the impression-specific settings for the shared event reporting logic: the record
 * class, a reporter name, one executor and one last-report timestamp shared by every instance.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.EventRecord;
import com.huawei.openalliance.ad.db.bean.ImpEventRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 曝光事件上报器
 *
 */
public class ImpEventReporter extends EventReporter {
    
    /**
     * With zero core threads, at most one, and an unbounded queue, tasks run one after another on
     * a single thread that exits after 60 idle seconds.
     */
    public static final Executor executor = new ThreadPoolExecutor(0, 1,
            60L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory("Imp-Event", Thread.NORM_PRIORITY));
    
    /**
     * Static, so all instances share it; reads and writes lock on the class object.
     */
    public static long lastReportTime;
    
    public ImpEventReporter(Context context, EventReportConfig config) {
        super(context, config);
    }
    
    @Override
    public Class<? extends EventRecord> getEventRecordClass() {
        return ImpEventRecord.class;
    }
    
    @Override
    public void setLastReportTime(long time) {
        synchronized (ImpEventReporter.class) {
            lastReportTime = time;
        }
    }
    
    @Override
    public long getLastReportTime() {
        synchronized (ImpEventReporter.class) {
            return lastReportTime;
        }
    }
    
    @Override
    public Executor getExecutor() {
        return executor;
    }
    
    @Override
    public String getReporterName() {
        return "ImpEventReporter";
    }
}
