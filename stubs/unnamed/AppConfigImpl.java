/*
 * Keeps one shared instance whose in-memory map is filled once from its preferences when it is
 * built, with each stored value turned into text. Reads go through the map under the lock. Writes
 * update the map and queue a preferences write with apply(). Numeric getters return their default
 * when a value is empty or not a number. getConfig returns a copy of the map, and the four methods
 * after it return that same copy.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's configuration: values kept in the "hiad_sp_config" preferences; the servers' addresses
 * come from the app's configuration (NetworkUtils.getProperty, the server's name as key).
 */
public class AppConfigImpl implements AppConfig {
    private static final Object INSTANCE_LOCK = new Object();

    private static AppConfigImpl instance;

    private final Object lock = new Object();

    private final SharedPreferences store;

    private final Map<String, String> configs = new HashMap<>();

    private AppConfigImpl(Context context) {
        this.store = context.getApplicationContext().getSharedPreferences("hiad_sp_config", Context.MODE_PRIVATE);
        loadFromSp(this);
    }

    public static AppConfig getInstance(Context context) {
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new AppConfigImpl(context);
            }
            return instance;
        }
    }

    public static Object getLock(AppConfigImpl config) {
        return config.lock;
    }

    public static SharedPreferences getStore(AppConfigImpl config) {
        return config.store;
    }

    public static Map<String, String> getData(AppConfigImpl config) {
        return config.configs;
    }

    public static Map<String, String> getConfigs(AppConfigImpl config) {
        return config.configs;
    }

    public static void loadFromSp(AppConfigImpl config) {
        synchronized (config.lock) {
            for (Map.Entry<String, ?> entry : config.store.getAll().entrySet()) {
                config.configs.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    private String get(String key) {
        synchronized (lock) {
            return configs.get(key);
        }
    }

    private void put(String key, String value) {
        synchronized (lock) {
            configs.put(key, value);
            store.edit().putString(key, value).apply();
        }
    }

    private long getLong(String key, long def) {
        String value = get(key);
        try {
            return TextUtils.isEmpty(value) ? def : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private int getInt(String key, int def) {
        return (int) getLong(key, def);
    }

    public String getServerAddress(Context context, String name) {
        String address = NetworkUtils.getProperty(name);
        return address == null ? "" : address;
    }

    /**
     * A value that is no address is taken as the name of a server.
     */
    public String resolveUrl(Context context, String url) {
        return TextUtils.isEmpty(url) ? url : getServerAddress(context, url);
    }

    public Map<String, String> getConfig() {
        synchronized (lock) {
            return new HashMap<>(configs);
        }
    }

    public Map<String, String> getStrategyConfig() {
        return getConfig();
    }

    public Object getConfigResult() {
        return getConfig();
    }

    public Object fetchValue() {
        return getConfig();
    }

    public Object getConfigValue() {
        return getConfig();
    }

    public int getMaxSaveFoldedCount() {
        return getInt("maxSaveFoldedCount", 10);
    }

    public long getRefreshInterval() {
        return getLong("refreshInterval", 30000L);
    }

    public boolean isConsentRequestPending() {
        return Boolean.parseBoolean(get("consentRequestPending"));
    }

    public long getLastSyncTime() {
        return getLong("lastSyncTime", 0L);
    }

    public void setLastSyncTime(long time) {
        put("lastSyncTime", String.valueOf(time));
    }

    public String getConsentState() {
        return get("consentState");
    }

    public int getDisturbLimit() {
        return getInt("disturbLimit", 3);
    }

    public String getDisturbDate() {
        return get("disturbDate");
    }

    public int getDisturbCount() {
        return getInt("disturbCount", 0);
    }

    public long getCacheDuration() {
        return getLong("cacheDuration", 86400000L);
    }

    public long getSplashPreloadInterval() {
        return getLong("splashPreloadInterval", 600000L);
    }

    public void putBoolean(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public String getReduceDisturbRules() {
        return get("reduceDisturbRule");
    }

    public int getMaxCloseRecordDays() {
        return getInt("maxCloseRecordDays", 7);
    }

    public void setNoDisturbEndTime(long time) {
        put("noDisturbEndTime", String.valueOf(time));
    }
}
