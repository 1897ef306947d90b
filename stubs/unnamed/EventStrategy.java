package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's event strategy of an ad type: its type, its settings (from AppConfigImpl) and
 * when they are read again.
 */
public abstract class EventStrategy {
    public final Context context;

    private final Map<String, String> config = new HashMap<>();

    private long refreshTime;

    public EventStrategy(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public int getType() {
        return -1;
    }

    public int getCacheType() {
        return getType();
    }

    public int getInterval() {
        return 0;
    }

    public void applyConfig(Map<String, String> values) {
        synchronized (config) {
            config.clear();
            if (values != null) {
                config.putAll(values);
            }
        }
    }

    public String getConfig(String key) {
        synchronized (config) {
            return config.get(key);
        }
    }

    /**
     * The settings are read again once the refresh time has passed.
     */
    public void refreshAfter(long delayMs) {
        refreshTime = System.currentTimeMillis() + delayMs;
    }

    public void loadConfig() {
        applyConfig(((AppConfigImpl) AppConfigImpl.getInstance(context)).getStrategyConfig());
    }

    public void refresh() {
        loadConfig();
    }

    public void scheduleRefresh() {
        refreshAfter(getInterval() * 60000L);
    }

    public void process() {
        if (System.currentTimeMillis() >= refreshTime) {
            refresh();
            scheduleRefresh();
        }
    }

    public void start() {
        process();
    }

    public void stop() {
    }
}
