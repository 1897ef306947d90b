/*
 * Records one timing sample. start replaces the sample and notes elapsed realtime, after which
 * error and status codes can be written into it.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public class MetricsListener extends MessageTimer {
	
	public MetricsListener(Handler h) {
		handler = h;
	}
	
	@Override
	public void finish(FeatureFlags fflag) {
		super.finish(fflag);
	}
	
	@Override
	public void start(FeatureFlags fflag) {
		timing = new DetectData();
		startTime = SystemClock.elapsedRealtime();
	}
	
	@Override
	public void setError(int errNo, String detail) {
		// Before the first start, timing is null, so error and code calls are ignored.
		if (timing != null) {
			timing.errorCode = errNo;
			timing.setErrorMessage(detail);
		}
	}
	
	@Override
	public void setCode(int code) {
		if (timing != null) {
			timing.code = code;
		}
	}
	
}
