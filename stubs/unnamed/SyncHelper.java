package unnamed;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Stand-in for the ads SDK's settings writer: saves a map of settings into a preferences file at
 * once.
 */
public final class SyncHelper {
    private SyncHelper() {
    }

    public static void save(SharedPreferences store, Map<String, String> data) {
        if (store == null || data == null) {
            return;
        }
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }
}
