package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Battery receiver of a PowerCheck: logs whether the device is plugged.
 */
public class PowerBroadcastReceiver extends BroadcastReceiver {
    private final PowerCheck powerCheck;

    public PowerBroadcastReceiver(PowerCheck powerCheck) {
        this.powerCheck = powerCheck;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        ErrorLogger.printLog(1, "PowerCheck", "battery changed, plugged:" + plugged + " registered:" + powerCheck.registered);
    }
}
