/*
 * Static logging front that sends tagged messages to one shared, replaceable LogPrinter, with a
 * fixed numeric level per method: debug 3, info 4, warn 5, error 6.
 */
package unnamed;

public abstract class AppLog {
    public static LogPrinter logger = new LogPrinter();

    /**
     * The level is checked before formatting, so String.format runs only when level 4 would be
     * printed; a null format drops the message.
     */
    public static void infoFormat(String tag, String format, Object... args) {
        if (logger.isLoggable(4) && (format != null)) {
            info(tag, String.format(format, args));
        }
    }

    public static void warnFormat(String tag, String format, Object... args) {
        if (logger.isLoggable(5) && (format != null)) {
            warn(tag, String.format(format, args));
        }
    }

    public static void info(String tag, String msg) {
        logger.log(4, tag, msg);
    }

    public static void warn(String tag, String msg) {
        logger.log(5, tag, msg);
    }

    public static void error(String tag, String msg) {
        logger.log(6, tag, msg);
    }

    public static void debug(String tag, String msg) {
        logger.log(3, tag, msg);
    }

}
