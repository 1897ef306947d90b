/*
 * Reports click event records, supplying the record class, the reporter name and an executor
 * shared by every instance. The last report time is static too, so all click reporters share one
 * timestamp, which is read and written only under the class lock.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ClickEventRecord;
import com.huawei.openalliance.ad.db.bean.EventRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ClickEventReporter extends EventReporter {
    public static final Executor executor;
    public static long lastReportTime;

    static {
        ThreadFactory threadFactory = new NamedThreadFactory("Click-Event", 5);
        // With no core threads, at most one thread and an unbounded queue, queued tasks run one at
        // a time in submission order, and the worker exits after 60 seconds idle.
        executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
    }

    @Override
    public Class<? extends EventRecord> getEventRecordClass() {
        return ClickEventRecord.class;
    }

    @Override
    public long getLastReportTime() {
        // The lock is on the class because the field is static and shared across instances.
        synchronized (ClickEventReporter.class) {
            return lastReportTime;
        }
    }

    @Override
    public void setLastReportTime(long reportTime) {
        synchronized (ClickEventReporter.class) {
            lastReportTime = reportTime;
        }
    }

    public ClickEventReporter(Context context, EventReportConfig config) {
        super(context, config);
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public String getReporterName() {
        return "ClickEventReporter";
    }
}
