package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Pair;

/**
 * Stand-in for the ads SDK's carrier lookup: the mobile network type and the operator's country and network codes
 * (MCC, MNC), or null without a SIM operator.
 */
public final class CarrierInfoUtils {
    private CarrierInfoUtils() {
    }

    public static Pair<Integer, Pair<String, String>> getCarrierInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        String operator = tm.getNetworkOperator();
        if (operator == null || operator.length() < 5) {
            return null;
        }
        int type;
        try {
            type = tm.getNetworkType();
        } catch (SecurityException e) {
            type = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        return new Pair<>(type, new Pair<>(operator.substring(0, 3), operator.substring(3)));
    }
}
