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

    /**
     * Sends the player's event handler a message (what, arg1, arg2) about the battery, e.g. the
     * error 100 / 110 that stops playback.
     */
    public void reportBatteryState(int what, int arg1, int arg2) {
        // Without a handler the report is dropped. The message carries only the two ints and no
        // object.
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
        }
    }
}
