package unnamed;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Stand-in for the ads SDK's system property reader (android.os.SystemProperties, found by
 * reflection) and the locale's script.
 */
public final class SystemPropUtil {
    private static Method getter;

    private SystemPropUtil() {
    }

    /** Looks up the system's property reader once. */
    public static synchronized void ensureLoaded() {
        if (getter != null) {
            return;
        }
        try {
            getter = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
        } catch (ReflectiveOperationException e) {
            HiAdLog.warn("SystemPropUtil", "no system properties");
        }
    }

    /** A system property, "" when unset or unreadable. */
    public static String get(String key) {
        ensureLoaded();
        if (getter == null) {
            return "";
        }
        try {
            Object value = getter.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    /** The script of the app's locale (e.g. Hans), "" when the locale names none. */
    public static String getScript(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getScript();
    }

    /** The script part of a cache key: the default locale's script. */
    public static String keyComponent() {
        return Locale.getDefault().getScript();
    }

    /** The device's country: the country part of ro.product.locale, else the default locale's; "" when none. */
    public static String getCountry() {
        String locale = get("ro.product.locale");
        int dash = locale.indexOf('-');
        if (dash >= 0 && dash + 1 < locale.length()) {
            return locale.substring(dash + 1).toUpperCase(Locale.ENGLISH);
        }
        return Locale.getDefault().getCountry();
    }
}
