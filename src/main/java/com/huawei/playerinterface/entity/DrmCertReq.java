/*
 * Bundles the six strings of a DRM certificate request so it can cross a process boundary as a
 * Parcelable. One constructor takes the values, the Parcel constructor restores them, and the
 * getters only read.
 */
package com.huawei.playerinterface.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DrmCertReqCreator;

/**
 * A DRM certificate request that the player service passes on to the CA library.
 */
public class DrmCertReq implements Parcelable {
    public String serverUrl;
    public String drmType;
    public String certName;
    public String certData;
    public String deviceId;
    public String customData;

    /**
     * The parameter order differs from the parcel layout, with certName first and serverUrl
     * fourth, so callers must follow this signature and not the field order.
     */
    public DrmCertReq(String certName, String drmType, String deviceId, String serverUrl, String certData,
            String customData) {
        this.certName = certName;
        this.drmType = drmType;
        this.deviceId = deviceId;
        this.serverUrl = serverUrl;
        this.certData = certData;
        this.customData = customData;
    }

    /**
     * Reads in exactly the order writeToParcel writes: serverUrl, drmType, certName, certData,
     * deviceId, customData. All six are strings, so swapping two reads would silently swap those
     * two values.
     */
    public DrmCertReq(Parcel parcel) {
        this.serverUrl = parcel.readString();
        this.drmType = parcel.readString();
        this.certName = parcel.readString();
        this.certData = parcel.readString();
        this.deviceId = parcel.readString();
        this.customData = parcel.readString();
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getDrmType() {
        return drmType;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertData() {
        return certData;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCustomData() {
        return customData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel.writeString accepts null, so an unset field travels as null and readString gives
        // null back.
        parcel.writeString(this.serverUrl);
        parcel.writeString(this.drmType);
        parcel.writeString(this.certName);
        parcel.writeString(this.certData);
        parcel.writeString(this.deviceId);
        parcel.writeString(this.customData);
    }

    public static final Creator<DrmCertReq> CREATOR = new DrmCertReqCreator();
}
