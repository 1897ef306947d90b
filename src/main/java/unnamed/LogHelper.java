/*
 * Static logging front end. Each message goes to the LogWriter registered in the loggers map under
 * tag, or under hlthTag for health lines, with prefix and a colon before the given label. Each
 * method has a level threshold (error 0, debug and health 1, info 2, warn 3) and runs only when
 * level is at or below it. Warnings swap certain exception types for fixed texts, so their own
 * messages are not written. With prefix unset, labels begin with "null:".
 */
package unnamed;

import android.database.SQLException;

import com.alibaba.fastjson.JSONException;

import java.io.FileNotFoundException;
import java.net.BindException;
import java.net.SocketTimeoutException;
import java.security.acl.NotOwnerException;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.jar.JarException;

/**
 * Logger扩展辅助API
 *
 */
public final class LogHelper {
    /**
     * 应用文件目录
     */
    public static final String logDir = (SdkUtils.fallbackContext != null && SdkUtils.fallbackContext.getFilesDir() != null) ? SdkUtils.fallbackContext.getFilesDir().getPath() : "";

    static {
        String logPath = logDir + "/log";
        String healthLogPath = logDir + "/log";
    }

    public static String tag;

    public static String hlthTag;

    /**
     * When set, error writes here, whatever the level and the registered loggers.
     */
    public static LogWriter customLogger;

    public static String prefix;

    public static Map<String, LogWriter> loggers = new HashMap<String, LogWriter>();

    /**
     * At the default of 4, every threshold is lower, so only errors sent to a set customLogger are
     * written.
     */
    public static int level = 4;

    public static void error(String str, Object obj) {
        LogWriter logger = customLogger;
        if (logger != null) {
            logger.error(str, obj);
            return;
        }
        // With no custom logger, errors pass only when level is 0 or less.
        if (level <= 0 && loggers.get(tag) != null) {
            loggers.get(tag).error(prefix + ":" + str, obj);
        }
    }

    public static void warn(String str, String str2, Throwable th) {
        if (level <= 3 && loggers.get(tag) != null) {
            String message = getSafeMessage(th);
            // A mapped exception is written as plain warning text, for example "open : File is not
            // legal ". Other throwables are passed through whole.
            if (message != null) {
                loggers.get(tag).warn(prefix + ":" + str, str2 + " : " + message);
                return;
            }
            loggers.get(tag).log(prefix + ":" + str, str2, th);
        }
    }

    public static void warnObject(String str, Object obj) {
        if (level <= 3 && loggers.get(tag) != null) {
            String message = getSafeMessage(obj);
            if (message != null) {
                loggers.get(tag).warn(prefix + ":" + str, message);
                return;
            }
            loggers.get(tag).warn(prefix + ":" + str, obj);
        }
    }

    /**
     * Returns a fixed text for the listed types and their subclasses. Returns null for anything
     * else, null included, since instanceof is false for null.
     */
    public static String getSafeMessage(Object obj) {
        if (obj instanceof FileNotFoundException) {
            return "File is not legal ";
        }
        if (obj instanceof ConcurrentModificationException) {
            return "Illegal operation";
        }
        if (obj instanceof SQLException) {
            return "Sql exception";
        }
        if (obj instanceof JSONException) {
            return "Json convert exception";
        }
        if (obj instanceof MissingResourceException) {
            return "Resource is missing.";
        }
        if (obj instanceof JarException) {
            return "Error occurred while reading or writing a JAR file.";
        }
        if (obj instanceof OutOfMemoryError) {
            return "No more memory could be made available.";
        }
        if (obj instanceof StackOverflowError) {
            return "Stack overflow occurs because an application recurses too deeply.";
        }
        if (obj instanceof NotOwnerException) {
            return "Modification principal is not the owner of the object.";
        }
        if (obj instanceof BindException) {
            return "Exception occurred while binding a socket to a local address and port.";
        }
        if (obj instanceof SocketTimeoutException) {
            return "Socket timeout exception";
        }
        return null;
    }

    public static void debug(String str, Object obj) {
        if (level <= 1 && loggers.get(tag) != null) {
            // Debug lines go through log, not a separate debug call.
            loggers.get(tag).log(prefix + ":" + str, obj);
        }
    }

    public static void info(String str, Object obj) {
        if (level <= 2 && loggers.get(tag) != null) {
            loggers.get(tag).info(prefix + ":" + str, obj);
        }
    }

    public static void logHealth(String str, Object obj) {
        if (level <= 1 && loggers.get(hlthTag) != null) {
            // Puts the current time in milliseconds in brackets before the message, such as
            // "[12345]ready".
            String format = String.format(Locale.ENGLISH, "[%d]", System.currentTimeMillis());
            loggers.get(hlthTag).log("HLTH:" + str, format + obj);
            // Skipped if no logger is registered under tag even when one exists under hlthTag.
            if (loggers.get(tag) != null) {
                // Writes only a "See" pointer with the same timestamp to the main log, so the two
                // entries can be matched.
                loggers.get(tag).log("HLTH:" + str, "See" + format, false);
            }
        }
    }
}
