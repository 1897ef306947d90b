/*
 * Holds a CDN description, a type and two strings, with value equality, and moves it across a
 * Parcel.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.PECdnInfoCreator;

/**
 * The CDN a stream is served from: its type, the client address it saw and its URL.
 */
public class PECdnInfo implements Parcelable {
    public int cdnType;
    public String clientIp;
    public String cdnUrl;

    public PECdnInfo() {
    }

    public PECdnInfo(Parcel parcel) {
        this.cdnType = parcel.readInt();
        this.clientIp = parcel.readString();
        this.cdnUrl = parcel.readString();
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null; TextUtils.equals treats two null strings as equal, so
        // unset fields compare equal.
        if (!(other instanceof PECdnInfo)) {
            return false;
        }
        PECdnInfo info = (PECdnInfo) other;
        return cdnType == info.cdnType && TextUtils.equals(clientIp, info.clientIp) && TextUtils.equals(cdnUrl, info.cdnUrl);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, a null string counting 0; e.g. cdnType 2 with
        // both strings null gives (2*31+0)*31+0 = 1922.
        return (cdnType * 31 + (clientIp == null ? 0 : clientIp.hashCode())) * 31 + (cdnUrl == null ? 0 : cdnUrl.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.cdnType);
        parcel.writeString(this.clientIp);
        parcel.writeString(this.cdnUrl);
    }

    public static final Creator<PECdnInfo> CREATOR = new PECdnInfoCreator();
}
