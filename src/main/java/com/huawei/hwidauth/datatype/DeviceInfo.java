/*
 * Carries one device's identifiers, alias and types, and moves them between components through an
 * Android Parcel or Java serialization, or writes them out as XML tags. The Parcel constructor
 * reads the five strings in exactly the order writeToParcel writes them, and CREATOR is the
 * factory the Parcelable machinery looks up. The getters normalize values as they return them: the
 * terminal type is upper-cased, and an empty alias falls back to the terminal type.
 * writeDeviceInfo goes through these getters, so the XML holds the normalized values rather than
 * the raw fields.
 */
package com.huawei.hwidauth.datatype;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.Locale;

import org.xmlpull.v1.XmlSerializer;

import unnamed.DeviceInfoCreator;
import unnamed.SdkUtils;

public class DeviceInfo implements Parcelable, Serializable {
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new DeviceInfoCreator();
    public String deviceId;
    public String deviceId2;
    public String deviceAliasName;
    public String deviceType;
    public String terminalType;

    /**
     * This must read the fields in the same order writeToParcel writes them. All five are strings,
     * so swapping any two would silently swap their values.
     */
    public DeviceInfo(Parcel parcel) {
        this.deviceId = parcel.readString();
        this.deviceId2 = parcel.readString();
        this.deviceAliasName = parcel.readString();
        this.deviceType = parcel.readString();
        this.terminalType = parcel.readString();
    }

    public DeviceInfo() {
    }

    public int describeContents() {
        return 0;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceAliasName(String str) {
        this.deviceAliasName = str;
    }

    public String getDeviceId2() {
        return this.deviceId2;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    /**
     * Locale.ENGLISH keeps the result the same on every device, so "phone" becomes "PHONE" even
     * under a Turkish locale. A null or empty value is returned unchanged.
     */
    public String getTerminalType() {
        if (!TextUtils.isEmpty(this.terminalType)) {
            return this.terminalType.toUpperCase(Locale.ENGLISH);
        }
        return this.terminalType;
    }

    /**
     * With no alias set, for example a null alias and terminal type "pad", this returns "PAD".
     */
    public String getDeviceAliasName() {
        if (TextUtils.isEmpty(this.deviceAliasName)) {
            return getTerminalType();
        }
        return this.deviceAliasName;
    }

    /**
     * Nothing is written if either argument is null. writeXmlTag is always called for deviceID,
     * deviceType and terminalType. deviceAliasName and deviceID2 are skipped when empty, but the
     * alias still appears whenever a terminal type exists, through the getter's fallback.
     */
    public static void writeDeviceInfo(XmlSerializer xmlSerializer, DeviceInfo deviceInfo) throws IllegalArgumentException, IllegalStateException, IOException {
        if (xmlSerializer != null && deviceInfo != null) {
            SdkUtils.writeXmlTag(xmlSerializer, "deviceID", deviceInfo.getDeviceId());
            SdkUtils.writeXmlTag(xmlSerializer, "deviceType", deviceInfo.getDeviceType());
            SdkUtils.writeXmlTag(xmlSerializer, "terminalType", deviceInfo.getTerminalType());
            if (!TextUtils.isEmpty(deviceInfo.getDeviceAliasName())) {
                SdkUtils.writeXmlTag(xmlSerializer, "deviceAliasName", deviceInfo.getDeviceAliasName());
            }
            String deviceId2 = deviceInfo.getDeviceId2();
            if (!TextUtils.isEmpty(deviceId2)) {
                SdkUtils.writeXmlTag(xmlSerializer, "deviceID2", deviceId2);
            }
        }
    }

    public void setTerminalType(String str) {
        this.terminalType = str;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("{'mDeviceAliasName':");
        sb.append(this.deviceAliasName);
        sb.append(",'mDeviceID':");
        sb.append(this.deviceId);
        sb.append(",'mTerminalType':");
        sb.append(this.terminalType);
        sb.append(",'mDeviceType':");
        sb.append(this.deviceType);
        sb.append(",'mLoginTime':");
        sb.append("}");
        return sb.toString();
    }

    /**
     * The field order here is the layout the Parcel constructor reads back, so keep both in step
     * when adding a field.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.deviceId);
        parcel.writeString(this.deviceId2);
        parcel.writeString(this.deviceAliasName);
        parcel.writeString(this.deviceType);
        parcel.writeString(this.terminalType);
    }
}
