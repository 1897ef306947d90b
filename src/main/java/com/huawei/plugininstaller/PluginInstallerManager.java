/*
 * Keeps process-wide plugin bookkeeping in static collections for names, status, versions and
 * tags, which other code fills in. Lookups run over these collections, and native entry points
 * handle plugin install, verify, register and upgrade notifications. A helper stops the DRM
 * handler's executor.
 */
package com.huawei.plugininstaller;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DrmHandler;
import unnamed.PluginCallback;

public class PluginInstallerManager {
    public static List<String> pluginNames = new ArrayList<>();

    public static Map<String, String> pluginStatus = new HashMap<>();

    public static Map<String, Integer> pluginVersions = new HashMap<>();

    public static Map<String, String> pluginTags = new HashMap<>();

    /**
     * get plugin version
     * @return plugin version
     */
    public static int getPluginVersion(String pluginName) {
        // Returns 0 both for an empty or null name and for a name with no recorded version. A 0
        // result therefore cannot tell an unknown plugin from one stored with version 0.
        if (TextUtils.isEmpty(pluginName)) {
            return 0;
        }
        if (pluginVersions.get(pluginName) != null) {
            return pluginVersions.get(pluginName).intValue();
        }
        return 0;
    }

    public static native int installPluginNotifyNative(String name, int version);

    public static native int verifyPluginNotifyNative(String rscdata, String signaturedata, String keydata);

    public static native int registerPluginNative(String path, int fd);

    public static native int upgradePluginNotifyNative(String name);

    /**
     * set callbackmethod
     */
    public static void setCallback(PluginCallback callback) {
    }

    /**
     * append missing plugin
     * @return append missing plugin
     */
    public static String appendMissingPlugins(String glist) {
        // Starts from the given list and appends ";name" for each known plugin that glist does not
        // mention and that has no recorded status. Example: glist "a;b", pluginNames [a, c, d] and
        // pluginStatus {d: ok} give "a;b;c". The check is a substring match, so name "a" counts as
        // present in "ab". An empty or null glist gives a result that starts with ";".
        StringBuffer mplist = new StringBuffer();
        if (!TextUtils.isEmpty(glist)) {
            mplist.append(glist);
        }
        for (String name : pluginNames) {
            if ((glist == null || !glist.contains(name)) && TextUtils.isEmpty(pluginStatus.get(name))) {
                String add = ";" + name;
                mplist.append(add);
            }
        }
        return mplist.toString();
    }

    /**
     * shut down executor
     */
    public static void shutdownExecutor() {
        // Sets the executor field to null after shutdown, so a second call finds null and does
        // nothing more.
        if (DrmHandler.getInstance(null) != null) {
            DrmHandler drmHandler = DrmHandler.getInstance(null);
            if (drmHandler.executor != null) {
                drmHandler.executor.shutdown();
                drmHandler.executor = null;
            }
        }
    }
}
