package com.huawei.openalliance.ad.beans.inner;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Stand-in for the ads SDK's country code: the SIM's country, else the network's, else the
 * locale's, upper-case.
 */
public class CountryCodeBean {
    private final String countryCode;

    public CountryCodeBean(Context context, boolean isRegistered) {
        String code = null;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            code = manager.getSimCountryIso();
            if (TextUtils.isEmpty(code)) {
                code = manager.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        countryCode = code == null ? "" : code.toUpperCase(Locale.ENGLISH);
    }

    public String getCountryCode() {
        return countryCode;
    }
}
