/*
 * Carries an account site across processes as a Parcelable. The static setters fill siteId,
 * countryCode and domain, and writeToParcel writes them in that order.
 */
package com.huawei.hwidauth.datatype;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SiteListInfoCreator;

/**
 * A site of the account service: its id, country code and domain, passed as a Parcelable.
 */
public class SiteListInfo implements Parcelable {
    /**
     * Whatever SiteListInfoCreator reads must follow writeToParcel's layout, one int then two
     * strings, or the values come back shifted.
     */
    public static final Parcelable.Creator<SiteListInfo> CREATOR = new SiteListInfoCreator();
    private int siteId;
    private String countryCode;
    private String domain;

    public static void setSiteId(SiteListInfo info, int siteId) {
        info.siteId = siteId;
    }

    public static void setCountryCode(SiteListInfo info, String countryCode) {
        info.countryCode = countryCode;
    }

    public static void setDomain(SiteListInfo info, String domain) {
        info.domain = domain;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(siteId);
        parcel.writeString(countryCode);
        parcel.writeString(domain);
    }
}
