package com.huawei.hms.framework.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * Stands in for the maker's network-kit NetworkUtil: whether the device has a connected network,
 * the active network's kind and state, and the Wi-Fi / LTE signal strengths.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The active network, or null when there is none or it cannot be read.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 1 Wi-Fi, 2 / 3 / 4 a 2G / 3G / 4G (or newer) mobile network, 0 none or any other.
     */
    public static int getNetworkType(NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_NR:
                return 4;
            default:
                return 3;
        }
    }

    public static int getNetworkType(Context context) {
        return getNetworkType(getNetworkInfo(context));
    }

    /**
     * The detailed state of the active network; DISCONNECTED when there is none.
     */
    public static NetworkInfo.DetailedState networkStatus(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info == null ? NetworkInfo.DetailedState.DISCONNECTED : info.getDetailedState();
    }

    /**
     * The RSSI (dBm) of the connected Wi-Fi network, 0 when it cannot be read.
     */
    public static int getWifiRssi(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager == null ? null : manager.getConnectionInfo();
            return info == null ? 0 : info.getRssi();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The RSRP (dBm) of the LTE cell, 0 when there is none or it cannot be read.
     */
    public static int getMobileRsrp(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return 0;
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength strength = manager == null ? null : manager.getSignalStrength();
            if (strength == null) {
                return 0;
            }
            for (CellSignalStrengthLte lte : strength.getCellSignalStrengths(CellSignalStrengthLte.class)) {
                if (lte.getRsrp() != Integer.MAX_VALUE) {
                    return lte.getRsrp();
                }
            }
            return 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The subtype (TelephonyManager.NETWORK_TYPE_*) of the active network, 0 when there is none.
     */
    public static int getNetworkSubType(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info == null ? 0 : info.getSubtype();
    }

    /**
     * The signal (dBm) of the active network: the Wi-Fi RSSI, or the LTE RSRP on a mobile
     * network; 0 when there is none.
     */
    public static int getSignalStrength(Context context) {
        int type = getNetworkType(context);
        if (type == 1) {
            return getWifiRssi(context);
        }
        return type == 0 ? 0 : getMobileRsrp(context);
    }

    /**
     * The Wi-Fi signal as a level from 0 to 4, 0 when it cannot be read.
     */
    public static int getWifiSignalLevel(Context context) {
        int rssi = getWifiRssi(context);
        return rssi == 0 ? 0 : WifiManager.calculateSignalLevel(rssi, 5);
    }

    /**
     * The mobile signal as a level from 0 to 4, 0 when it cannot be read.
     */
    public static int getMobileSignalLevel(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength strength = manager == null ? null : manager.getSignalStrength();
            return strength == null ? 0 : strength.getLevel();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
