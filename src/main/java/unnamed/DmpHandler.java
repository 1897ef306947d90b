package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.dmpbase.DmpBase;

/**
 * Stores the current DmpBase value into the reporter on every message.
 */
public class DmpHandler extends Handler {

    public final CrashReporter crashReporter;

    public DmpHandler(CrashReporter crashReporter, Looper looper) {
        super(looper);
        this.crashReporter = crashReporter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message, whatever its content, overwrites the reporter's last timestamp with the
        // current DmpBase value.
        CrashReporter.getLastTimestamp(crashReporter).set(DmpBase.getUptimeMillis());
    }
}
