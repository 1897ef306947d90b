/*
 * When run, sends the fields of a start record that was built beforehand to HiAnalytics under the
 * event name NetworkKit_init.
 */
package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

/**
 * Posts the rest client's start record.
 */
public class InitReportTask implements Runnable {
    public final InitReportData report;

    public InitReportTask(InitReportData report) {
        this.report = report;
    }

    @Override
    public void run() {
        HianalyticsHelper.getInstance().onEvent(report.get(), "NetworkKit_init");
    }
}
