/*
 * Holds an app key and routes a type string to one of four per-type config hooks, each with an
 * empty body.
 */
package unnamed;

public class InstConfig {
    public String appKey;

    public void preinsConfig() {
    }

    public void maintConfig() {
    }

    public void operConfig() {
    }

    public void diffPrivacyConfig() {
    }

    /**
     * Any other value, including null, only logs a warning.
     */
    public void getConfig(String tag) {
        if ("oper".equals(tag)) {
            operConfig();
        } else if ("maint".equals(tag)) {
            maintConfig();
        } else if ("diffprivacy".equals(tag)) {
            diffPrivacyConfig();
        } else if ("preins".equals(tag)) {
            preinsConfig();
        } else {
            AppLog.warn("HianalyticsSDK", "HiAnalyticsInstData.getConfig(type): wrong type!");
        }
    }
}
