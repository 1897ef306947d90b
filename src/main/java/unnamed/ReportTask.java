package unnamed;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import org.json.JSONObject;

/**
 * Runnable that logs the reporter's report data as JSON, then sends the same data to the analytics
 * helper under a fixed event name.
 */
public class ReportTask implements Runnable {
	
	public final DnKeeperReporter holder;
	
	public ReportTask(DnKeeperReporter dkr) {
		holder = dkr;
	}
	
	@Override
	public void run() {
		Logger.println(
			2, 
			"DNKeeperCallable", "dnkeepersdk report data to aiops is: %s", 
			new JSONObject(DnKeeperReporter.getReportData(holder).get())
		);
		HianalyticsHelper.getInstance()
			.onEvent(DnKeeperReporter.getReportData(holder).get(), "NetworkKit_DNKeeper");
		
	}
	
}
