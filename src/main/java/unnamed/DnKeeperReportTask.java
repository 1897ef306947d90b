/*
 * Runs one DnKeeperReporter report: logs its report data as a JSON object, then sends the same
 * data as an analytics event named NetworkKit_DNKeeper. getReportData is called separately for the
 * log and for the event.
 */
package unnamed;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import org.json.JSONObject;

public class DnKeeperReportTask implements Runnable {

    public final DnKeeperReporter task;

    public DnKeeperReportTask(DnKeeperReporter task) {
        this.task = task;
    }

    @Override
    public void run() {
        Logger.println(2, "DNKeeperBatchCallable", "dnkeepersdk report data to aiops is: %s", new JSONObject(DnKeeperReporter.getReportData(task).get()));
        HianalyticsHelper.getInstance().onEvent(DnKeeperReporter.getReportData(task).get(), "NetworkKit_DNKeeper");
    }
}
