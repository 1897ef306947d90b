package unnamed;

import android.content.Context;

/**
 * The analytics SDK's global settings, held by CallbackRegistry.config: the app's ids and tag, the report server and
 * the device's channel.
 */
public class AnalyticsConfig {
    public Context sdkContext;
    /**
     * The strings start empty, so settings that are never set read as "" rather than null.
     */
    public String appId = "";
    public String defaultAppId = "";
    public String appTag = "";
    public String serverUrl = "";
    public String channel = "";
}
