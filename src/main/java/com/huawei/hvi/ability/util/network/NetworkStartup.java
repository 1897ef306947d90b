package com.huawei.hvi.ability.util.network;

/**
 * The video ability's network watch: the summary of the last network capability change that
 * its callback (NetworkChangeCallback) saw.
 */
public class NetworkStartup {
    /**
     * Only the last summary is held. Each change overwrites the one before.
     */
    private String callbackInfo;

    public static void setCallbackInfo(NetworkStartup startup, String callbackInfo) {
        startup.callbackInfo = callbackInfo;
    }

    public static String getCallbackInfo(NetworkStartup startup) {
        return startup.callbackInfo;
    }
}
