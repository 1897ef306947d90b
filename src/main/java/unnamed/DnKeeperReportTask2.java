/*
 * Sends the reporter's collected DNKeeper data to HiAnalytics as a "NetworkKit_DNKeeper" event,
 * after logging it as JSON at verbose level. The data is fetched once for the log and again for
 * the event.
 */
package unnamed;

import android.util.Log;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import org.json.JSONObject;

public class DnKeeperReportTask2 implements Runnable {

  public final DnKeeperReporter reporter;

  public DnKeeperReportTask2(DnKeeperReporter reporter) {
    this.reporter = reporter;
  }

  @Override
  public void run() {
    Logger.println(Log.VERBOSE, "DNKeeperCallable",
        "dnkeepersdk report data to aiops is: %s",
        new JSONObject(DnKeeperReporter.getReportData(reporter).get()));
    HianalyticsHelper.getInstance()
        .onEvent(DnKeeperReporter.getReportData(reporter).get(), "NetworkKit_DNKeeper");
  }

}
