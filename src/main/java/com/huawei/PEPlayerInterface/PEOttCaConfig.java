/*
 * Holds licence server URLs, request data and integer flags per DRM type, and moves them between
 * processes as a Parcelable. The two constructors fill different subsets of the strings; every
 * other field stays null or 0 until a setter assigns it. writeToParcel writes the eight strings
 * and then the five ints in a fixed order, and the Parcel constructor reads them back in exactly
 * that order, so a field added to one must be added to the other at the same position.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * DRM configuration handed to the engine: the servers to ask for the licence and the flags of
 * each DRM type.
 */
public class PEOttCaConfig implements Parcelable {
    public String provisionUrl;
    public String keyRequestUrl;
    public String licenseUrl;
    public String header;
    public String customData;
    public String secondaryData;
    public String whitelist;
    public String sourceUrl;
    public int playReadyFlags;
    public int talkWithPlayServer;
    public int chinaDrmFlags;
    public int chinaDrmOption;
    public int minSecurityLevel;

    /**
     * PlayReady: header, secondary data, licence URL and whitelist.
     */
    public PEOttCaConfig(String header, String secondaryData, String licenseUrl, String whitelist) {
        this.header = header;
        this.secondaryData = secondaryData;
        this.licenseUrl = licenseUrl;
        this.whitelist = whitelist;
    }

    /**
     * Fills the provision, key request and licence URLs plus header and custom data; secondary
     * data, whitelist, source URL and all flags stay null or 0.
     */
    public PEOttCaConfig(String provisionUrl, String keyRequestUrl, String licenseUrl, String header,
            String customData) {
        this.provisionUrl = provisionUrl;
        this.keyRequestUrl = keyRequestUrl;
        this.licenseUrl = licenseUrl;
        this.header = header;
        this.customData = customData;
    }

    /**
     * Field order here mirrors writeToParcel, strings first and then ints; a mismatch raises no
     * error but shifts later values into the wrong fields.
     */
    public PEOttCaConfig(Parcel parcel) {
        this.provisionUrl = parcel.readString();
        this.keyRequestUrl = parcel.readString();
        this.licenseUrl = parcel.readString();
        this.header = parcel.readString();
        this.customData = parcel.readString();
        this.secondaryData = parcel.readString();
        this.whitelist = parcel.readString();
        this.sourceUrl = parcel.readString();
        this.playReadyFlags = parcel.readInt();
        this.talkWithPlayServer = parcel.readInt();
        this.chinaDrmFlags = parcel.readInt();
        this.chinaDrmOption = parcel.readInt();
        this.minSecurityLevel = parcel.readInt();
    }

    public void setPlayReadyFlags(int playReadyFlags) {
        this.playReadyFlags = playReadyFlags;
    }

    public void setTalkWithPlayServer(int talkWithPlayServer) {
        this.talkWithPlayServer = talkWithPlayServer;
    }

    public void setChinaDrmFlags(int chinaDrmFlags) {
        this.chinaDrmFlags = chinaDrmFlags;
    }

    public void setChinaDrmOption(int chinaDrmOption) {
        this.chinaDrmOption = chinaDrmOption;
    }

    public void setMinSecurityLevel(int minSecurityLevel) {
        this.minSecurityLevel = minSecurityLevel;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /**
     * Prints only the three URLs, the source URL and the minimum security level; header, custom
     * data, secondary data, whitelist and the other flags are left out of the text.
     */
    @Override
    public String toString() {
        return "PEOttCaConfig{licenseUrl=" + licenseUrl + ", provisionUrl=" + provisionUrl + ", keyRequestUrl="
                + keyRequestUrl + ", sourceUrl=" + sourceUrl + ", minSecurityLevel=" + minSecurityLevel + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.provisionUrl);
        parcel.writeString(this.keyRequestUrl);
        parcel.writeString(this.licenseUrl);
        parcel.writeString(this.header);
        parcel.writeString(this.customData);
        parcel.writeString(this.secondaryData);
        parcel.writeString(this.whitelist);
        parcel.writeString(this.sourceUrl);
        parcel.writeInt(this.playReadyFlags);
        parcel.writeInt(this.talkWithPlayServer);
        parcel.writeInt(this.chinaDrmFlags);
        parcel.writeInt(this.chinaDrmOption);
        parcel.writeInt(this.minSecurityLevel);
    }

    /**
     * Android finds this field by name; createFromParcel defers to the Parcel constructor.
     */
    public static final Creator<PEOttCaConfig> CREATOR = new Creator<PEOttCaConfig>() {
        @Override
        public PEOttCaConfig createFromParcel(Parcel parcel) {
            return new PEOttCaConfig(parcel);
        }

        @Override
        public PEOttCaConfig[] newArray(int size) {
            return new PEOttCaConfig[size];
        }
    };
}
