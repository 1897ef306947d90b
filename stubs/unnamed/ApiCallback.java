package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ads SDK's cache of device details (the country code), kept as JSON in the "hiad_device_cache"
 * preferences.
 */
public class ApiCallback {
    private static ApiCallback instance;

    private final SharedPreferences prefs;

    private final Entry entry;

    private ApiCallback(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hiad_device_cache", Context.MODE_PRIVATE);
        Entry stored = AdJsonUtil.fromJson(prefs.getString("cache_data", null), Entry.class);
        entry = stored == null ? new Entry() : stored;
    }

    public static synchronized ApiCallback getInstance(Context context) {
        if (instance == null) {
            instance = new ApiCallback(context);
        }
        return instance;
    }

    public static SharedPreferences getPrefs(ApiCallback cache) {
        return cache.prefs;
    }

    public void setCountryCode(String countryCode) {
        synchronized (entry) {
            entry.countryCode = countryCode;
        }
        AsyncDispatcher.execute(new CacheSaveTask(this, entry));
    }

    public static class Entry {
        public String countryCode;
    }
}
