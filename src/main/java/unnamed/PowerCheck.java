package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

/**
 * Holds the battery receiver that output control registers (PowerPlayer.applyOutputControl).
 */
public class PowerCheck {
    public final Context context;
    public final Handler handler;
    public BroadcastReceiver receiver;
    public boolean registered = false;

    public PowerCheck(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }
}
