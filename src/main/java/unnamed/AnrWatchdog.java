/*
 * Detects stalls on the thread that serves the monitor's handler: each second it pings that
 * handler and reports an ANR once per heartbeat that has gone stale for over six seconds.
 */
package unnamed;

import com.huawei.dmpbase.DmpBase;

public class AnrWatchdog extends Thread {
	public final CrashReporter monitor;

	public AnrWatchdog(CrashReporter monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		try {
			long shouldBeValueOfHeartbeat = 0L;
			long lastReportedHeartbeat = 0L;

			while (true) {
				Thread.sleep(1000L);
				long realValueOfHeartbeat = DmpBase.getUptimeMillis();
				long heartbeat = CrashReporter.getLastTimestamp(this.monitor).get();

				// 本线程按时运行，但心跳超过6秒未更新，且此次心跳尚未上报过时判定为ANR
				if ((heartbeat > 0L) && (realValueOfHeartbeat < shouldBeValueOfHeartbeat + 6000L)) {
					// Example: heartbeat 4000 and now 11000 gives 11000 > 10000, so
					// reportAnr(7000) is called. The same stale heartbeat is then not reported
					// again.
					if ((realValueOfHeartbeat > heartbeat + 6000L) && (lastReportedHeartbeat != heartbeat)) {
						ErrorLogger.printLog(3, "DmpBase", "ANR detected!");
						this.monitor.reportAnr(realValueOfHeartbeat - heartbeat);
						lastReportedHeartbeat = heartbeat;
					}
				}

				CrashReporter.getHandler(this.monitor).sendEmptyMessage(0);
				// Time of this ping. The next round skips the check if it wakes six seconds or
				// more later, because then this thread was the one held up.
				shouldBeValueOfHeartbeat = DmpBase.getUptimeMillis();
			}
		} catch (InterruptedException e) {
			ErrorLogger.printLog(3, "DmpBase", "InterruptedException: " + e.getMessage());
		}
	}
}
