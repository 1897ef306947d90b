/*
 * Enumerates the service cards, pairing each with a name string, an integer card type and a
 * display label read from string resources through the application that NetworkUtils returns.
 */
package com.huawei.discover.api.services;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.huawei.discover.library.base.R;
import com.huawei.discover.library.base.utils.NetworkUtils;

@Keep
public enum ServiceTypeEnum {
    /**
     * Labels are resolved once when the enum class initializes, so the application must be
     * reachable before any constant is first used, and a later locale change does not refresh
     * them.
     */
    WeatherService("WeatherService", 0, NetworkUtils.getApplication().getString(R.string.txt_weather)),
    SportsService("SportsService", 4, NetworkUtils.getApplication().getString(R.string.txt_sport_event)),
    /**
     * Declaration order differs from card type: CalendarService has ordinal 2 but type 1, so
     * ordinal() cannot stand in for getServiceType().
     */
    CalendarService("CalendarService", 1, NetworkUtils.getApplication().getString(R.string.txt_calendar)),
    NearbyService("NearbyService", 2, NetworkUtils.getApplication().getString(R.string.txt_nearby_service)),
    ExpressService("ExpressService", 5, NetworkUtils.getApplication().getString(R.string.txt_express)),
    TyphoonService("TyphoonService", 3, NetworkUtils.getApplication().getString(R.string.txt_typhoon));

    public String mServiceName;
    public String mShowString;
    public int mServiceType;

    ServiceTypeEnum(String serviceName, int cardType, String showString) {
        this.mServiceName = serviceName;
        this.mServiceType = cardType;
        this.mShowString = showString;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public int getServiceType() {
        return mServiceType;
    }

    public String getShowString() {
        return mShowString;
    }

    @NonNull
    @Override
    public String toString() {
        return "ServiceTypeEnum{" +
                "mServiceName='" + mServiceName + '\'' +
                ", mShowString='" + mShowString + '\'' +
                ", mServiceType=" + mServiceType +
                '}';
    }
}
