package unnamed;

import android.os.Build;

/**
 * Stand-in for the ads SDK's device helper: the device model.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
