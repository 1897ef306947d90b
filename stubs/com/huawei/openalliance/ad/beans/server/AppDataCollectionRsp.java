package com.huawei.openalliance.ad.beans.server;

/**
 * Stand-in for the ad server's answer to an app list report: its return code.
 */
public class AppDataCollectionRsp {
    public int retcode;

    public int getRetCode() {
        return retcode;
    }
}
