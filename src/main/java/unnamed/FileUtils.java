package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.app.Activity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import java.util.UUID;

/**
 * File and fragment helpers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * A new id for one request to the account server.
     */
    public static String getRequestId() {
        return UUID.randomUUID().toString();
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The date in the pattern, "HH:mm" when the pattern is empty.
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern == null || pattern.isEmpty() ? "HH:mm" : pattern,
                Locale.getDefault()).format(date);
    }

    /**
     * A UTC wall-clock time (an all-day event's) as the same wall-clock time here.
     */
    public static long toLocalTime(long utcTime) {
        return utcTime - TimeZone.getDefault().getOffset(utcTime);
    }

    /**
     * The time to the whole minute: seconds and milliseconds dropped.
     */
    public static long formatTime(long time) {
        return time - time % 60000L;
    }

    public static boolean isDayStart(long time) {
        return getDayZeroTime(time) == time;
    }

    /**
     * Midnight of today, here.
     */
    public static long getTodayZeroTime() {
        return getDayZeroTime(System.currentTimeMillis());
    }

    public static long getDayZeroTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }

    /**
     * The activity that context is or wraps, null when none.
     */
    public static Activity getActivity(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commit();
    }
}
