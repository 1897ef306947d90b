/*
 * Process-wide singleton that stores an app config name and looks up an issue country code through
 * CountryCodeBean.
 */
package com.huawei.hms.framework.network.grs;

import android.content.Context;

import com.huawei.openalliance.ad.beans.inner.CountryCodeBean;

public class GrsApp {
    public static GrsApp instance = new GrsApp();
    public String appConfigName;

    public static GrsApp getInstance() {
        return instance;
    }

    public String getIssueCountryCode(Context context) {
        // Builds a new bean on each call, so the code is not cached here.
        return new CountryCodeBean(context, false).getCountryCode();
    }

    public String getAppConfigName() {
        return this.appConfigName;
    }

    public void setAppConfigName(String appConfigName) {
        this.appConfigName = appConfigName;
    }
}
