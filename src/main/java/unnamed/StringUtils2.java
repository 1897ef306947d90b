/*
 * Static helpers: navigation by route path through ARouter, several ways to build strings with
 * StringBuilder, and log calls that join a message with a value before passing it to Logger2 or
 * LogUtil. Helpers that take a StringBuilder append into it, so the caller's builder is changed as
 * well as read.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * String and log helpers, and navigation by route path.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /**
     * The page or service of a route: a Fragment or provider instance; an activity is started.
     */
    public static Object navigate(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    /**
     * The provider (IProvider) of a route path.
     */
    public static Object getService(String path) {
        // Does the same lookup as navigate. Nothing here checks that the path names a provider.
        return navigate(path);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newStringBuilder(String... parts) {
        // Joins the parts in order into a new builder. With no parts the builder is empty.
        return appendAll(new StringBuilder(), parts);
    }

    public static String appendTo(StringBuilder builder, String... parts) {
        return appendAll(builder, parts).toString();
    }

    /**
     * A null part is appended as the text null, which is what StringBuilder.append does.
     */
    private static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static void log(String message, int value, String tag) {
        Logger2.info(tag, message + value);
    }

    public static void logAppended(StringBuilder builder, int value, String tag) {
        Logger2.info(tag, builder.append(value).toString());
    }

    public static void logWithIndex(String message, int index, String tag) {
        Logger2.info(tag, message + index);
    }

    public static void logValue(String message, String value, String tag) {
        Logger2.debug(tag, message + value);
    }

    /**
     * Appends the value, the quote that closes it and the text that opens the next field.
     */
    public static void appendField(StringBuilder builder, Object value, char quote, String next) {
        // Example: with value 5, quote '"' and next ",", the builder gains the text 5", in that
        // order.
        builder.append(value).append(quote).append(next);
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static void logConcat(String message, String value, String tag) {
        Logger2.info(tag, message + value);
    }

    public static void logWithBoolean(String message, boolean value, String tag) {
        Logger2.info(tag, message + value);
    }

    public static void logListSize(java.util.List<?> list, StringBuilder builder, String tag) {
        // A null list is logged as size 0 instead of failing.
        Logger2.info(tag, builder.append(list == null ? 0 : list.size()).toString());
    }

    public static StringBuilder concat(String head, int value, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }

    public static void logError(Exception e, StringBuilder builder, String tag) {
        Logger2.error(tag, builder.append(e.getMessage()).toString());
    }

    /**
     * Puts value under key and returns next, the key of the following put in a chain.
     */
    public static int putChained(int value, java.util.HashMap map, Integer key, int next) {
        // Returns next unchanged, so nested calls can supply the key of the following put. The raw
        // map accepts any key and value types.
        map.put(key, value);
        return next;
    }

    public static void logWithValue(String message, int value, String tag) {
        Logger2.info(tag, message + value);
    }

    public static void appendAndLog(StringBuilder builder, int value, String tag) {
        Logger2.info(tag, builder.append(value).toString());
    }

    public static StringBuilder concat(String head, int value, String middle, int value2, String tail) {
        // Example: ("w=", 3, " h=", 4, ";") builds w=3 h=4;.
        return new StringBuilder(head).append(value).append(middle).append(value2).append(tail);
    }

    public static void logException(Exception e, StringBuilder prefix, String tag) {
        LogUtil.error(tag, prefix.append(e.getMessage()).toString());
    }

    public static String concat(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static void appendAndLog(StringBuilder builder, Object value, int level, String tag) {
        String message = builder.append(value).toString();
        // Picks the level: 3 or higher logs as error, 2 as warning, 1 as info. Anything else,
        // including negative levels, logs as debug.
        if (level >= 3) {
            LogUtil.error(tag, message);
        } else if (level == 2) {
            LogUtil.warn(tag, message);
        } else if (level == 1) {
            LogUtil.info(tag, message);
        } else {
            LogUtil.debug(tag, message);
        }
    }

    public static String appendLong(StringBuilder builder, long value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String appendLongAndObject(StringBuilder builder, long value, String text, Object object) {
        return builder.append(value).append(text).append(object).toString();
    }

    public static String concat(String head, String tail) {
        return head + tail;
    }

    public static void logException(Exception e, StringBuilder prefix, int level, String tag) {
        String message = prefix.append(e.getMessage()).toString();
        // Unlike the four-level appendAndLog, there are only two outcomes: 3 and above log as
        // error, and every lower level logs as info.
        if (level >= 3) {
            LogUtil.error(tag, message);
        } else {
            LogUtil.info(tag, message);
        }
    }

    public static void log(StringBuilder builder, String tag) {
        Logger2.info(tag, builder.toString());
    }

    public static StringBuilder concatBuilder(String head, String tail) {
        return new StringBuilder(head).append(tail);
    }

    public static void appendAndLog(StringBuilder builder, String text, Exception e, String tag) {
        // Logs only the exception's class name after the text, not its message.
        Logger2.error(tag, builder.append(text).append(e.getClass().getSimpleName()).toString());
    }

    public static void logException(Throwable th, StringBuilder prefix, String tag) {
        Logger2.error(tag, prefix.append(th.getClass().getSimpleName()).toString());
    }

    /** The text from index start on; "" when the text is null or start lies outside it. */
    public static String safeSubstring(String text, int start) {
        // Start equal to the length passes the guard and gives "". Example: ("abcd", 1) gives
        // "bcd", and ("abcd", 5) gives "" through the guard rather than an exception.
        if (text == null || start < 0 || start > text.length()) {
            return "";
        }
        return text.substring(start);
    }
}
