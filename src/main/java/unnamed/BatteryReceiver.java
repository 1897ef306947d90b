/*
 * Handles battery-change broadcasts by logging the reported level and scale, and calls the held
 * PowerCheck's reportBatteryState with fixed arguments when either value is zero or negative.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * 电池接收回调
 */
public class BatteryReceiver extends BroadcastReceiver {
    public final PowerCheck powerMonitor;

    public BatteryReceiver(PowerCheck powerCheck) {
        this.powerMonitor = powerCheck;
    }

    /**
     * 电池广播
     *
     * @param context  context
     * @param intent intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Exceptions from reading the intent or reporting are caught and logged, not thrown out of
        // onReceive.
        try {
            // Broadcasts with any other action are ignored.
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // A missing level extra defaults to 0 and so lands in the invalid branch, while a
                // missing scale defaults to 100.
                int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                ErrorLogger.printLog(1, "PowerCheck",
                                          "BatteryReceiver:" + intent.getAction()
                                                  + " level:" + batteryLevel + " scale:" + scale);
                // 电量或刻度无效
                if (batteryLevel <= 0 || scale <= 0) {
                    powerMonitor.reportBatteryState(100, 110, 0);
                }
            }
        } catch (Exception e) {
            StringUtils2.logException(e, StringUtils2.builder("onReceive:"), 3, "PowerCheck");
        }
    }
}
