package unnamed;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import org.json.JSONObject;

/**
 * Reports DNKeeper data to HiAnalytics.
 */
public class DNKeeperReportTask implements Runnable {
    public final DNKeeperReporter reporter;

    public DNKeeperReportTask(DNKeeperReporter dnKeeperReporter) {
        this.reporter = dnKeeperReporter;
    }

    @Override
    public void run() {
        // The report data is fetched twice, once for logging and once for sending. Both calls read
        // whatever it holds at each moment.
        Logger.println(2, "DNKeeperBatchCallable",
            "dnkeepersdk report data to aiops is: %s",
            new JSONObject(DNKeeperReporter.getReportData(reporter).get()));
        HianalyticsHelper.getInstance()
            .onEvent(DNKeeperReporter.getReportData(reporter).get(),
                "NetworkKit_DNKeeper");
    }


}
