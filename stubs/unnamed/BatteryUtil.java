package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Pair;

/**
 * Stand-in for the ads SDK's battery helper: the level (percent) and the charge state, from the
 * system's sticky battery broadcast.
 */
public final class BatteryUtil {
    private BatteryUtil() {
    }

    public static int getBatteryLevel(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return manager == null ? -1 : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /** (charging, (charge status, plug type)), or null without a battery broadcast. */
    public static Pair<Boolean, Pair<String, String>> getChargeInfo(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return null;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        return new Pair<>(charging, new Pair<>(String.valueOf(status), String.valueOf(plugged)));
    }
}
