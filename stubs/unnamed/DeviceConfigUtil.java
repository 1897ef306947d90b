package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Stand-in for the ads SDK's device settings: whether the phone is the maker's, exempt from its checks, or sold in China
 * (from the build's manufacturer and the system properties).
 */
public final class DeviceConfigUtil {
    private static DeviceConfigUtil instance;

    private DeviceConfigUtil() {
    }

    public static synchronized DeviceConfigUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceConfigUtil();
        }
        return instance;
    }

    public static boolean isHuaweiDevice(Context context) {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public boolean isExemptDevice() {
        return false;
    }

    public boolean isChinaRom() {
        String region = SystemPropUtil.get("ro.product.locale.region");
        return "CN".equalsIgnoreCase(region) || Locale.CHINA.getCountry().equalsIgnoreCase(region);
    }

    /** The description of this device: the maker's (HuaweiDeviceInfo) on its phones, else the plain one. */
    public static ConfigInfo getConfigInfo(Context context) {
        return new ConfigInfo(context);
    }
}
