package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.huawei.discover.library.base.utils.NetworkUtils;

/**
 * The SIM card's country code.
 */
public final class SimInfo {
    /**
     * Holder idiom: the instance is created the first time INSTANCE is read.
     */
    public static final class SimInfoHolder {
        public static final SimInfo INSTANCE = new SimInfo();
    }

    private SimInfo() {
    }

    /**
     * The SIM's country as upper-case ISO code, or "" without a SIM.
     */
    public String getSimCode() {
        // Read on every call, not cached, so a changed SIM card shows up.
        TelephonyManager manager = (TelephonyManager) NetworkUtils.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String iso = manager == null ? null : manager.getSimCountryIso();
        // The ENGLISH locale keeps upper-casing the same whatever the device language; "cn" gives
        // "CN".
        return iso == null ? "" : iso.toUpperCase(java.util.Locale.ENGLISH);
    }
}
