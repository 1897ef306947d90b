package com.huawei.openalliance.ad.constant;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ads SDK's API whitelist: the packages (with their signing key) allowed to call
 * its API. The SDK's built-in list is not in the tree, so the built-in list here is empty; the
 * list that the ad server sends is kept in the SDK's preferences ("api_whitelist", entries
 * "package:key").
 */
public final class WhiteListPkgList {
    private static final Set<String> BUILT_IN = Collections.emptySet();

    private WhiteListPkgList() {
    }

    public static boolean inWhiteList(String packageName, String uniqueKey) {
        return BUILT_IN.contains(packageName + ":" + uniqueKey);
    }

    public static boolean inApiServerWhiteList(Context context, String packageName, String uniqueKey) {
        Set<String> fromServer = context.getSharedPreferences("hiad_sp_config", Context.MODE_PRIVATE)
                .getStringSet("api_whitelist", new HashSet<String>());
        return fromServer.contains(packageName + ":" + uniqueKey);
    }
}
