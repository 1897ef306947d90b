/*
 * Runs process-wide startup in order: early module initialization, location setup, a separate
 * WebView data directory for secondary processes on Android P and later, then the remaining module
 * initialization.
 */
package com.huawei.discover;

import android.os.Build;
import android.webkit.WebView;

import com.huawei.discover.library.base.BaseApplication;

import unnamed.LocationUtils;
import unnamed.Logger2;
import unnamed.ModuleInitializer;

public class AppApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ModuleInitializer.InstanceHolder.INSTANCE.initModuleAhead(this);
        LocationUtils.init(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Logger2.info("AppApplication", "initWebView.");
            String processName = getProcessName();
            // secondary processes get their own WebView data directory
            if (!getPackageName().equals(processName)) {
                // Must run before any WebView is used in this process; from Android P on, two
                // processes may not share one WebView data directory.
                WebView.setDataDirectorySuffix(getProcessName(this));
            }
        }
        ModuleInitializer.InstanceHolder.INSTANCE.initModuleLow(this);
    }
}
