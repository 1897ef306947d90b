package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Device and process facts that the player asks for: the process name, the day, whether the
 * activation check is due, and screen sizes.
 */
public final class DeviceInfo3 {
    /**
     * Idle connections that the player's rest client keeps (with a five minute keep-alive).
     */
    public static final int cacheKey = 5;

    private DeviceInfo3() {
    }

    /**
     * The day as yyyyMMdd; the activation check stores it as check_date when it has run.
     */
    public static String getCurrentDate() {
        // Locale.ENGLISH keeps the digits ASCII whatever the default locale, so the stored
        // check_date compares equal on the same day.
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
    }

    /**
     * The check runs at most once a day: it is due unless today's date is stored as check_date.
     */
    public static boolean needActivationCheck(Context context) {
        // A missing check_date reads as "", which never equals a formatted day, so the check is
        // due on the first run.
        String checkDate = PreferenceUtils.getString(context, "check_date", "");
        return !getCurrentDate().equals(checkDate);
    }

    /**
     * The name of the calling process, or "" when the system does not list it.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return "";
        }
        // Matching by pid gives each process of the app its own name.
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid && info.processName != null) {
                return info.processName;
            }
        }
        return "";
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether the screen is laid out right to left, so the player's logo is placed by its right
     * margin.
     */
    public static boolean isRightAlign() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Whether the screen has a notch: the system property ro.config.hw_notch_size is set.
     */
    public static boolean hasInset() {
        return !TextUtils.isEmpty(getSystemProperty("ro.config.hw_notch_size"));
    }

    /**
     * A system property, or "" when it is not set or cannot be read.
     */
    public static String getSystemProperty(String key) {
        try {
            // SystemProperties is reached by reflection; the second argument "" is what get
            // returns for an unset key.
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : (String) value;
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    /**
     * Whether the user hides the notch (display_notch_status 1).
     */
    public static boolean isInsetHidden(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "display_notch_status", 0) == 1;
    }

    /**
     * The notch's depth: the status bar's height, or 0 when the system does not give it.
     */
    public static int getInsetWidth(Context context) {
        // getIdentifier gives 0 when the resource does not exist, hence the id > 0 test.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Gives the player's network helpers the application context.
     */
    public static void initNetwork(Context context) {
        // The application context is kept, not the caller's, so the static holder never holds an
        // activity.
        AppContextHolder.appContext = context.getApplicationContext();
    }

    /**
     * A new id for each play-info request, sent as its x-traceId.
     */
    public static String generateTraceId(Context context) {
        // The context is not used; the result is the UUID's 32 hex digits without its dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getTerminalType() {
        return Build.MODEL;
    }
}
