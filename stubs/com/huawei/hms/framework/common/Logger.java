package com.huawei.hms.framework.common;

import android.util.Log;

/**
 * Stands in for the maker's network-kit Logger: messages go to android.util.Log at the given
 * priority (2 verbose .. 6 error), formatted with String.format when arguments are given.
 */
public final class Logger {
    private static final String PREFIX = "NetworkKit_";

    private Logger() {
    }

    public static void println(int priority, String tag, Object message) {
        Log.println(priority, PREFIX + tag, String.valueOf(message));
    }

    public static void println(int priority, String tag, String format, Object... args) {
        String message = format;
        if (format != null && args != null && args.length > 0) {
            try {
                message = String.format(format, args);
            } catch (java.util.IllegalFormatException e) {
                message = format + " " + java.util.Arrays.toString(args);
            }
        }
        Log.println(priority, PREFIX + tag, String.valueOf(message));
    }

    public static void w(String tag, Object message, Throwable throwable) {
        Log.w(PREFIX + tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, Object message, Throwable throwable) {
        Log.e(PREFIX + tag, String.valueOf(message), throwable);
    }
}
