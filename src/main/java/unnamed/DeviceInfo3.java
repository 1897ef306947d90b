package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
    }

    /**
     * The check runs at most once a day: it is due unless today's date is stored as check_date.
     */
    public static boolean needActivationCheck(Context context) {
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
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid && info.processName != null) {
                return info.processName;
            }
        }
        return "";
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
