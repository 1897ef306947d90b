/*
 * Reads and writes strings in one private preferences file, opened by name on every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's own preferences (a private SharedPreferences file).
 */
public final class PreferenceUtils {
    private static final String PREFERENCE_NAME = "wiseplayer_preferences";

    private PreferenceUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }
}
