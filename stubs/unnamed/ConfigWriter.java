package unnamed;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Stand-in for the ads SDK's writer of its settings: puts each value into the preferences (the tree also calls it
 * SyncHelper.save).
 */
public final class ConfigWriter {
    private ConfigWriter() {
    }

    public static void write(SharedPreferences store, Map<String, String> data) {
        if (store == null || data == null) {
            return;
        }
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
