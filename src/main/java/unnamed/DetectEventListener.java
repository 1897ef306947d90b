/*
 * Times one detection run and, when it ends, hands its DetectData to the analytics report
 * executor. start must come first: it creates the data object and records the start on the
 * elapsed-realtime clock, and setError and setCode then fill that object in. finish runs the
 * parent's finish, then submits a NetDiagReporter unless reporting is disabled or no data exists.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

/**
 * DetectEventListener
 *
 */
public class DetectEventListener extends MessageTimer {

    public DetectEventListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void start(FeatureFlags eventContext) {
        timing = new DetectData();
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void finish(FeatureFlags eventContext) {
        super.finish(eventContext);
        final DetectData data = timing;
        if (!HianalyticsHelper.getInstance().isEnableReport(SdkUtils.getAppContext())) {
            Logger.println(Log.INFO, "DetectEventListener",
                    "HianalyticsHelper report disable, and return!");
            return;
        }
        if (data == null) {
            Logger.println(Log.INFO, "DetectEventListener",
                    "the detect data has error! detect == null");
            return;
        }
        HianalyticsHelper.getInstance().getReportExecutor().execute(new NetDiagReporter(this, data));
    }

    @Override
    public void setError(int code, String message) {
        // Before start has run, timing is null and the error code and message are dropped.
        if (timing != null) {
            timing.errorCode = code;
            timing.setErrorMessage(message);
        }
    }

    @Override
    public void setCode(int code) {
        if (timing != null) {
            timing.code = code;
        }
    }
}
