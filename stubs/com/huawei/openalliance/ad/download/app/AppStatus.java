package com.huawei.openalliance.ad.download.app;

/**
 * Stand-in for the ads SDK's state of an ad's app, as its download button shows it.
 */
public enum AppStatus {
    DOWNLOAD,
    WAITING,
    DOWNLOADING,
    PAUSE,
    DOWNLOADFAILED,
    INSTALL,
    INSTALLING,
    INSTALLED
}
