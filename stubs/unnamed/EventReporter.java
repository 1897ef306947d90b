package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.EventRecord;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ads SDK's event reporter: reports the waiting events of its record type on its executor, at
 * most once per report interval (the ad service is not rebuilt: the report goes to the log).
 */
public abstract class EventReporter {
    public final Context context;

    public final EventReportConfig config;

    public EventReporter(Context context, EventReportConfig config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
    }

    public abstract Class<? extends EventRecord> getEventRecordClass();

    public abstract long getLastReportTime();

    public abstract void setLastReportTime(long time);

    public abstract Executor getExecutor();

    public abstract String getReporterName();

    public static void process(final EventReporter reporter) {
        long now = System.currentTimeMillis();
        long interval = reporter.config == null ? 0L : reporter.config.reportIntervalMs;
        if (now - reporter.getLastReportTime() < interval) {
            return;
        }
        reporter.setLastReportTime(now);
        reporter.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HiAdLog.info(reporter.getReporterName(), "report " + reporter.getEventRecordClass().getSimpleName());
            }
        });
    }
}
