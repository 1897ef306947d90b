package com.huawei.hms.framework.network.grs;

import android.content.Context;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the routing SDK (GRS) of the maker's network kit: resolves a service's address for
 * a routing key from the app's configuration (NetworkUtils.getProperty, key
 * "grs.SERVICE.KEY"), where the real SDK reads its route table.
 */
public final class GrsApi {
    private static Context appContext;

    private GrsApi() {
    }

    /**
     * 0 when the SDK is ready, -1 without a context.
     */
    public static synchronized int grsSdkInit(Context context) {
        if (context == null) {
            return -1;
        }
        appContext = context.getApplicationContext();
        return 0;
    }

    /**
     * The address, or "" when the SDK is not initialised or the route is unknown.
     */
    public static synchronized String synGetGrsUrl(String serviceName, String key) {
        if (appContext == null) {
            return "";
        }
        String url = NetworkUtils.getProperty("grs." + serviceName + "." + key);
        return url == null ? "" : url.trim();
    }

    /**
     * Every address of a service (key to address) that the settings give, system properties over
     * config.properties; empty when the SDK is not initialised.
     */
    public static synchronized Map<String, String> synGetGrsUrls(String serviceName) {
        Map<String, String> urls = new HashMap<>();
        if (appContext == null) {
            return urls;
        }
        String prefix = "grs." + serviceName + ".";
        NetworkUtils.getProperty(prefix);
        Properties[] sources = {NetworkUtils.properties, System.getProperties()};
        for (Properties source : sources) {
            if (source == null) {
                continue;
            }
            for (String name : source.stringPropertyNames()) {
                if (name.startsWith(prefix) && name.length() > prefix.length()) {
                    urls.put(name.substring(prefix.length()), source.getProperty(name).trim());
                }
            }
        }
        return urls;
    }
}
