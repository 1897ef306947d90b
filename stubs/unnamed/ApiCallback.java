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

    /** Keeps one more detail of the device (the SDK's tasks that read them on a worker thread). */
    public void setDetail(String name, String value) {
        synchronized (entry) {
            entry.details.put(name, value);
        }
        AsyncDispatcher.execute(new CacheSaveTask(this, entry));
    }

    /** Writes the cache to its preferences now. */
    public void save() {
        synchronized (entry) {
            prefs.edit().putString("cache_data", AdJsonUtil.toJson(entry)).commit();
        }
    }

    /** Reads the cache back from its preferences (what another process of the app wrote). */
    public void reload() {
        Entry stored = AdJsonUtil.fromJson(prefs.getString("cache_data", null), Entry.class);
        if (stored != null) {
            synchronized (entry) {
                entry.countryCode = stored.countryCode;
                entry.details.clear();
                if (stored.details != null) {
                    entry.details.putAll(stored.details);
                }
            }
        }
    }

    public static class Entry {
        public String countryCode;

        public java.util.Map<String, String> details = new java.util.HashMap<>();
    }

    /** Whether the device details are cached (a country code is kept). */
    public boolean check() {
        synchronized (entry) {
            return entry.countryCode != null && !entry.countryCode.isEmpty();
        }
    }
}
