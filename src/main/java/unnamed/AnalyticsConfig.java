package unnamed;

import android.content.Context;

/**
 * The analytics SDK's global settings, held by CallbackRegistry.config: the app's ids and tag, the report servers, the
 * device's channel, sub-channel, EMUI version and the uuid the reports carry.
 */
public class AnalyticsConfig {
    public Context sdkContext;
    public String appId = "";
    public String defaultAppId = "";
    public String appTag = "";
    public String serverUrl = "";
    public String[] serverUrls = new String[0];
    public boolean needsUrlRefresh = true;
    public String uuid = "";
    public String channel = "";
    public String subChannel = "";
    public String emuiVersion = "";

    public void setServerUrls(String[] urls) {
        serverUrls = urls == null ? new String[0] : urls.clone();
    }
}
