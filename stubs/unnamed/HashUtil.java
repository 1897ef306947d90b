package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.openalliance.ad.opendeviceidentifier.OAIDServiceManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Locale;

/**
 * Stand-in for the ads SDK's small device and hash helpers: empty checks, SHA-256, the language
 * tag, network and carrier types, an installed package's version, the OAID and the client id.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** SHA-256 of the bytes, or null when the platform lacks it. */
    public static byte[] digest(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** SHA-256 of the text, as upper-case hex ("" for an empty text). */
    public static String hash(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        byte[] digest = digest(text.getBytes(StandardCharsets.UTF_8));
        if (digest == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** The default locale as a language tag, e.g. zh-CN. */
    public static String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }

    /** The language part of a cache key: the default locale's language. */
    public static String keyComponent() {
        return Locale.getDefault().getLanguage();
    }

    /** The version name of an installed package, or null. */
    public static String getVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 0 none, 1 Wi-Fi, 2 mobile, 3 other. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }

    /** 0 unknown, else the SIM operator's code (MCC and MNC) as a number. */
    public static int getCarrierType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        if (TextUtils.isEmpty(operator) || !TextUtils.isDigitsOnly(operator)) {
            return 0;
        }
        return Integer.parseInt(operator);
    }

    /** The OAID and whether ad tracking is limited. */
    public static Pair<String, Boolean> getOaidInfo(Context context, boolean create) {
        OAIDServiceManager manager = OAIDServiceManager.getInstance(context);
        return new Pair<>(create ? manager.getOaid() : null, manager.isLimitTracking());
    }

    /** The device's client id (the system's Android id). */
    public static String getClientId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** An identity hash of a view, as text (the show event names the view it was shown in). */
    public static String computeHash(Object view) {
        return view == null ? "" : Integer.toHexString(System.identityHashCode(view));
    }

    /** An object as JSON ("" for null). */
    public static String stringify(Object value) {
        return value == null ? "" : new com.google.gson.Gson().toJson(value);
    }

    /** The control switches allow a direct download when their first switch is 1. */
    public static boolean allowsDirectDownload(String ctrlSwitchs) {
        return !TextUtils.isEmpty(ctrlSwitchs) && ctrlSwitchs.charAt(0) == '1';
    }

    /** The content record of a shown ad's content data (null for null). */
    public static com.huawei.openalliance.ad.db.bean.ContentRecord toAdData(AdContentData data) {
        if (data == null) {
            return null;
        }
        com.huawei.openalliance.ad.db.bean.ContentRecord record =
            new com.huawei.openalliance.ad.db.bean.ContentRecord();
        record.setContentId(data.contentId);
        record.setSlotId(data.slotId);
        record.setShowId(data.showId);
        record.setTaskId(data.taskId);
        record.setCreativeType(data.creativeType);
        record.setInteractionType(data.interactionType);
        record.setLandingUrl(data.landingUrl);
        return record;
    }

    /** The device cache's task that keeps the language tag. */
    public static void performTask(Context context, ApiCallback cache) {
        cache.setDetail("language", getLanguageTag());
    }
}
