/*
 * A Runnable that serializes one ApiCallback entry to JSON with AdJsonUtil and stores it under the
 * key cache_data in ApiCallback's preferences.
 */
package unnamed;

import android.content.SharedPreferences;

public class CacheSaveTask implements Runnable {
    public final ApiCallback cache;
    public final ApiCallback.Entry entry;

    public CacheSaveTask(ApiCallback cache, ApiCallback.Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = ApiCallback.getPrefs(this.cache).edit();
        editor.putString("cache_data", AdJsonUtil.toJson(this.entry));
        // apply writes to disk asynchronously, so run returns before the value is persisted.
        editor.apply();
    }
}
