package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;

import java.util.Locale;

/**
 * Stand-in for the ads SDK's device description (the base of HuaweiDeviceInfo; a phone of any other maker as it is):
 * brand and maker from the build, no notch, no EMUI / Magic UI version, metered Wi-Fi as the system reports it, the
 * region from the locale. The versions read once are kept in the preferences "hiad_device_config".
 */
public class ConfigInfo {
    public final Context context;
    public final Settings settings;

    public ConfigInfo(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        this.settings = new Settings(this.context);
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public int getNotchHeight(View view) {
        return 0;
    }

    public boolean checkAndReport() {
        return false;
    }

    public boolean isHwOptb() {
        return false;
    }

    public boolean isMeteredWifi() {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && manager.isActiveNetworkMetered();
    }

    public boolean isChinaRegion() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    public String getEmuiVersion() {
        return null;
    }

    public Integer getApiLevel() {
        return null;
    }

    public String getMagicUiVersion() {
        return null;
    }

    /** The device versions read once (preferences "hiad_device_config"). */
    public static class Settings {
        private final SharedPreferences prefs;

        public Settings(Context context) {
            prefs = context == null ? null : context.getSharedPreferences("hiad_device_config", Context.MODE_PRIVATE);
        }

        public String getEmuiVersion() {
            return prefs == null ? null : prefs.getString("emui_version", null);
        }

        public void setEmuiVersion(String version) {
            if (prefs != null) {
                prefs.edit().putString("emui_version", version).apply();
            }
        }

        public String getMagicUiVersion() {
            return prefs == null ? null : prefs.getString("magicui_version", null);
        }

        public void setMagicUiVersion(String version) {
            if (prefs != null) {
                prefs.edit().putString("magicui_version", version).apply();
            }
        }
    }
}
