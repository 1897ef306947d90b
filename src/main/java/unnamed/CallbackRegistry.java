package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The analytics SDK's one registry: its settings (config) and the configuration of each
 * instance by tag.
 */
public final class CallbackRegistry {
    /**
     * Created eagerly, so every caller shares one config and one map.
     */
    public static final CallbackRegistry INSTANCE = new CallbackRegistry();

    public final AnalyticsConfig config = new AnalyticsConfig();

    /**
     * Concurrent, so tags can be added and read from several threads.
     */
    public final Map<String, InstConfig> instConfigs = new ConcurrentHashMap<>();

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null for a tag that has no instance configuration.
     */
    public InstConfig getInstConfig(String tag) {
        // Guards against a null tag, which ConcurrentHashMap.get would reject with an exception.
        return tag == null ? null : instConfigs.get(tag);
    }
}
