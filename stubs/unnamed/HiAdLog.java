/*
 * Formatted messages use the English locale; a pattern that throws while formatting, such as one
 * whose arguments do not match, is logged raw, and a null message or pattern prints as "null".
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for the ads SDK's logger (called HiAdLog, AdLogger and AdLog in the tree): writes to android.util.Log under "HiAd-" + tag.
 */
public final class HiAdLog {
    private static final String PREFIX = "HiAd-";

    private HiAdLog() {
    }

    public static boolean isDebugEnabled() {
        return Log.isLoggable("HiAd", Log.DEBUG);
    }

    public static void debug(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(PREFIX + tag, format(format, args));
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(PREFIX + tag, format(format, args));
    }

    public static void warn(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(PREFIX + tag, format(format, args));
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(PREFIX + tag, String.valueOf(msg), throwable);
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(PREFIX + tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        try {
            return String.format(Locale.ENGLISH, String.valueOf(format), args);
        } catch (RuntimeException e) {
            return String.valueOf(format);
        }
    }
}
