/*
 * Times one operation. start resets the record and the clock, setCode and setError fill the
 * record, and finish stores the elapsed milliseconds. setCode, setError and finish do nothing
 * until start has run.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * message send time detect
 */
public abstract class MessageTimer {
    public static final MessageTimer DEFAULT = new FallbackStub();

    public Handler handler;
    public long startTime;
    public DetectData timing;

    public void setError(int errCode, String errMsg) {
        if (timing != null) {
            timing.errorCode = errCode;
            timing.setErrorMessage(errMsg);
        }
    }

    public void start(FeatureFlags netAdapter) {
        timing = new DetectData();
        startTime = SystemClock.elapsedRealtime();
    }

    public void setCode(int code) {
        if (timing != null) {
            timing.code = code;
        }
    }

    public void finish(FeatureFlags adapter) {
        if (timing != null) {
            long endTime = SystemClock.elapsedRealtime();
            timing.costTime = endTime - startTime;
            // The record is added and message 1003 is handled only when the adapter's cache is an
            // ItemProvider. The message is handled directly on the calling thread, not queued, so
            // handler must be non-null.
            if (adapter != null && adapter.cache instanceof ItemProvider) {
                TimingListener tl = ((TimingListener) adapter.cache);
                tl.addDetect(timing);
                Message message = Message.obtain();
                message.what = 1003;
                message.obj = tl;
                handler.handleMessage(message);
            }
        }
    }

}
