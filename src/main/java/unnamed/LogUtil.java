/*
 * Static logging front. init sets a shared tag prefix and a minimum level, and each short or
 * long-named method funnels into print. print drops lines below the level and picks the logcat
 * call by level. Until init runs, the defaults apply: INFO and above, with no prefix.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Log of the video player stack: every line goes to logcat under one tag prefix, filtered by the
 * level that WisePlayer.init sets from its PlayerConfig.
 */
public final class LogUtil {
    public enum LogLevel {
        /**
         * Values rise with severity, and CLOSE is the highest.
         */
        DEBUG(0), INFO(1), WARN(2), ERROR(3), CLOSE(4);

        public final int value;

        LogLevel(int value) {
            this.value = value;
        }

        /**
         * An unknown value closes logging.
         */
        public static LogLevel fromValue(int value) {
            // Linear search over the levels; for example, 2 gives WARN and 7 gives CLOSE.
            for (LogLevel level : values()) {
                if (level.value == value) {
                    return level;
                }
            }
            return CLOSE;
        }
    }

    public static String tagPrefix = "";

    public static LogLevel level = LogLevel.INFO;

    private LogUtil() {
    }

    /**
     * Sets the prefix and the level; the path is where log files would go (none are written here).
     * Returns false without a context.
     */
    public static boolean init(Context context, String prefix, String path, LogLevel logLevel) {
        if (context == null) {
            return false;
        }
        tagPrefix = prefix == null ? "" : prefix;
        // A null level turns logging off rather than keeping the previous one, and a null prefix
        // becomes empty.
        level = logLevel == null ? LogLevel.CLOSE : logLevel;
        return true;
    }

    private static void print(LogLevel logLevel, String tag, String message, Throwable tr) {
        // For example, with level WARN (2), an INFO (1) line stops here while an ERROR (3) line
        // passes. At CLOSE every caller's level is lower, so nothing prints.
        if (logLevel.value < level.value || level == LogLevel.CLOSE) {
            return;
        }
        String fullTag = tagPrefix + tag;
        // Only the throwable's message is appended, not its stack trace. A null message is printed
        // as "null".
        String text = tr == null ? String.valueOf(message) : message + " " + tr.getMessage();
        switch (logLevel) {
            case DEBUG:
                Log.d(fullTag, text);
                break;
            case INFO:
                Log.i(fullTag, text);
                break;
            case WARN:
                Log.w(fullTag, text);
                break;
            // ERROR goes to Log.e.
            default:
                Log.e(fullTag, text);
                break;
        }
    }

    public static void debug(String tag, String message) {
        print(LogLevel.DEBUG, tag, message, null);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        print(LogLevel.INFO, tag, message, null);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void infoWithThrowable(String tag, String message, Throwable tr) {
        print(LogLevel.INFO, tag, message, tr);
    }

    public static void warn(String tag, String message) {
        print(LogLevel.WARN, tag, message, null);
    }

    public static void w(String tag, String message) {
        warn(tag, message);
    }

    public static void error(String tag, String message) {
        print(LogLevel.ERROR, tag, message, null);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void logException(String tag, String message, Throwable tr) {
        print(LogLevel.ERROR, tag, message, tr);
    }
}
