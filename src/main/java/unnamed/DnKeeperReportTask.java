package unnamed;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import org.json.JSONObject;

/**
 * Logs the collected DNKeeper data as JSON, then sends the same data as an analytics event.
 */
public class DnKeeperReportTask implements Runnable {

    public final DNKeeperReporter task;

    public DnKeeperReportTask(DNKeeperReporter task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The collector is read separately for the log and for the event.
        Logger.println(2, "DNKeeperBatchCallable", "dnkeepersdk report data to aiops is: %s", new JSONObject(DNKeeperReporter.getCollector(task).get()));
        HianalyticsHelper.getInstance().onEvent(DNKeeperReporter.getCollector(task).get(), "NetworkKit_DNKeeper");
    }
}
