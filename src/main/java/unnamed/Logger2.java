package unnamed;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.lang.reflect.Field;

/**
 * logger utils
 */
public final class Logger2 {
    /**
     * tag prefix
     */
    public static String tagPrefix = "";

    public static boolean infoEnabled;
    public static boolean debugEnabled;
    public static boolean warnEnabled;
    public static boolean verboseEnabled;
    public static boolean errorEnabled;

    public static final boolean hwLogEnabled;

    static {
        boolean hwLog = false;
        try {
            Field field = Log.class.getDeclaredField("HWLog");
            // Reads a static boolean on Log by reflection; when the field is absent the level
            // checks below decide alone.
            hwLog = field.getBoolean(null);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            Log.e(tagPrefix, "[getHWLog]: " + e.toString());
        }
        hwLogEnabled = hwLog;
        infoEnabled = hwLogEnabled || Log.isLoggable(tagPrefix, Log.INFO);
        // the log property alone never enables debug or verbose output
        debugEnabled = hwLogEnabled || (Log.isLoggable(tagPrefix, Log.DEBUG) && false);
        verboseEnabled = hwLogEnabled || (Log.isLoggable(tagPrefix, Log.VERBOSE) && false);
        warnEnabled = hwLogEnabled || Log.isLoggable(tagPrefix, Log.WARN);
        errorEnabled = hwLogEnabled || Log.isLoggable(tagPrefix, Log.ERROR);
        boolean debugModule = false;
        // Touches the application at class load, so the first Logger2 use needs the application
        // already available.
        String pkgName = NetworkUtils.getApplication().getPackageName();
        if (!NetworkUtils.isAllWhitespace(pkgName)) {
            ApplicationInfo appInfo = NetworkUtils.getApplication().getApplicationInfo();
            if (appInfo != null) {
                int pkgInfoFlags = appInfo.flags;
                debugModule = (pkgInfoFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }
        }
        // A debuggable build forces debug and verbose on, even when HWLog is off.
        if (debugModule) {
            Log.i("LogUtils", "debug log on");
            verboseEnabled = true;
            debugEnabled = true;
        } else {
            Log.i("LogUtils", "debug log off");
        }
    }

    /**
     * init logger
     *
     * @param tag log tag prefix
     */
    public static void setTagPrefix(String tag) {
        // Empty or null tags leave the previous prefix; otherwise the prefix becomes the tag plus
        // an underscore, for example "news" gives "news_".
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        StringBuffer bf = new StringBuffer(16);
        bf.append(tag).append("_");
        tagPrefix = bf.toString();
    }

    /**
     * error log
     *
     * @param tag tag string
     * @param msg message
     */
    public static void error(String tag, String msg) {
        // Null tag or message silently drops the entry in every method here, rather than throwing.
        if (tag == null || msg == null) {
            return;
        }

        if (errorEnabled) {
            Log.e(tagPrefix + tag, msg);
        }
    }

    /**
     * error log
     *
     * @param tag tag string
     * @param errorMsg error message
     * @param e throwable
     */
    public static void errorWithThrowable(String tag, String errorMsg, Throwable e) {
        if (tag == null || errorMsg == null) {
            return;
        }
        if (errorEnabled) {
            // Only the throwable's message is logged, not its stack trace; a null e throws here.
            Log.e(StringUtils2.appendTo(new StringBuilder(), tagPrefix, tag),
                    StringUtils2.newStringBuilder(errorMsg, ": ").append(e.getMessage()).toString());
        }
    }

    /**
     * warn message
     *
     * @param tag tag string
     * @param msg message
     */
    public static void warnMessage(String tag, String msg) {
        if (tag == null || msg == null) {
            return;
        }

        if (warnEnabled) {
            Log.w(tagPrefix + tag, msg);
        }
    }

    /**
     * warn log
     *
     * @param tag tag string
     * @param errorMsg error message
     * @param e throwable
     */
    public static void warn(String tag, String errorMsg, Throwable e) {
        if (tag == null || errorMsg == null) {
            return;
        }
        if (warnEnabled) {
            Log.w(StringUtils2.appendTo(new StringBuilder(), tagPrefix, tag),
                    StringUtils2.newStringBuilder(errorMsg, ": ").append(e.getMessage()).toString());
        }
    }

    /**
     * verbose log
     *
     * @param tag tag string
     * @param msg message
     */
    public static void verbose(String tag, String msg) {
        if (tag == null || msg == null) {
            return;
        }

        if (verboseEnabled) {
            Log.v(tagPrefix + tag, msg);
        }
    }

    /**
     * info log
     *
     * @param tag tag string
     * @param msg message
     */
    public static void info(String tag, String msg) {
        if (tag == null || msg == null) {
            return;
        }

        if (infoEnabled) {
            Log.i(tagPrefix + tag, msg);
        }
    }

    /**
     * debug log
     *
     * @param tag tag string
     * @param msg message
     */
    public static void debug(String tag, String msg) {
        if (tag == null || msg == null) {
            return;
        }

        if (debugEnabled) {
            Log.d(tagPrefix + tag, msg);
        }
    }
}
