package com.huawei.openalliance.ad.beans.metadata;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's app of an ad request: the package, version and name of the app that asks.
 */
@DataKeep
public class App {
    private String pkgname;

    private String version;

    private String name;

    public App(Context context) {
        pkgname = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgname, 0);
            version = info.versionName;
            name = String.valueOf(info.applicationInfo.loadLabel(context.getPackageManager()));
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
            name = pkgname;
        }
    }
}
