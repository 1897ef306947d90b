/*
 * Holds the DRM settings for one stream and can be passed between processes as a Parcelable.
 * drmType picks the scheme: 1 PlayReady, 2 Widevine, 3 ChinaDRM and 4 SoftChinaDRM, as toString
 * labels them. applyToPlayer turns the fields that the chosen type uses into a PEOttCaConfig. It
 * hands the player the type and then the config through setParam, returning 0 on success and -1 on
 * any failure. Every field is parcelled whatever the type, so a round trip keeps all of them.
 */
package com.huawei.playerinterface.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEOttCaConfig;
import com.huawei.PEPlayerInterface.PEPlayer;

import unnamed.DRMInfoCreator;
import unnamed.DrmTypeMap;
import unnamed.ErrorLogger;

/**
 * The class is used to set DRMInfo.
 *
 */
public class DRMInfo implements Parcelable {
    private static final String TAG = "DRMInfo";
    public static final Parcelable.Creator<DRMInfo> CREATOR;
    static {
        // Runs before CREATOR is assigned, so the DRM type table is built before any DRMInfo can
        // be unparcelled.
        new DrmTypeMap();
        CREATOR = new DRMInfoCreator();
    }
    /**
     * These defaults hold only for objects made with the no-argument constructor. The Parcel
     * constructor overwrites every field, including talkWithPlayServer, chinaDrmFlags and
     * chinaDrmOption, which otherwise start at 1.
     */
    public int minSecurityLevel = 0;
    public int talkWithPlayServer = 1;
    public int chinaDrmOption = 1;
    /**
     * Selects the branch in applyToPlayer and toString. With the default of 0, applyToPlayer
     * returns -1 and toString prints only the "DRMInfo:" prefix.
     */
    public int drmType;
    public int chinaDrmFlags = 1;
    public int playreadyFlags = 0;
    public String whitelist;
    public String secondaryData;
    public String licenseUrl;
    public String header;
    public String widevineCustomData;

    public String provisionUrl;
    public String keyRequestUrl;

    /**
     * Class member initialization
     */
    public DRMInfo() {}


    /**
     * Apply DRM Info
     * @param playerClient - PE player client
     * @return int - 0:sucess
     */
    public int applyToPlayer(PEPlayer playerClient) {
        ErrorLogger.printLog(0, TAG, "setDRMInfo()");

        // A null player is rejected before any config is built, so nothing reaches setParam.
        if (null == playerClient) {
            ErrorLogger.printLog(3, TAG, "setDRMInfo(): fail, invalid playerClient");
            return -1;

        }

        PEOttCaConfig pecc;
        // Each type fills the config from different fields. PlayReady takes header, secondaryData,
        // licenseUrl and whitelist plus its flags. Widevine takes licenseUrl, header and the
        // custom data. ChinaDRM takes both the provision and the key request URLs plus flags and
        // option. SoftChinaDRM leaves out the key request URL and the option.
        if (drmType == 1) {
            pecc = new PEOttCaConfig(header, secondaryData, licenseUrl, whitelist);
            pecc.setPlayReadyFlags(playreadyFlags);
        } else if (drmType == 2) {
            pecc = new PEOttCaConfig(null, null, licenseUrl, header, widevineCustomData);
            pecc.setTalkWithPlayServer(talkWithPlayServer);
        } else if (drmType == 3) {
            pecc = new PEOttCaConfig(provisionUrl, keyRequestUrl, licenseUrl, header, "");
            pecc.setChinaDrmFlags(chinaDrmFlags);
            pecc.setChinaDrmOption(chinaDrmOption);
        } else if (drmType == 4) {
            pecc = new PEOttCaConfig(provisionUrl, null, licenseUrl, header, "");
            pecc.setChinaDrmFlags(chinaDrmFlags);
        } else {
            ErrorLogger.printLog(3, TAG, "setDRMInfo(): fail, wrong ca type");
            return -1;
        }
        // Runs after the branch, so every accepted type gets the minimum security level and the
        // player's current source URL.
        pecc.setMinSecurityLevel(minSecurityLevel);

        pecc.setSourceUrl(playerClient.sourceUrl);
        ErrorLogger.printLog(0, TAG, "setDRMInfo():" + pecc);
        // The type is set before the config. If the player refuses the type, the config is never
        // sent, and either nonzero result makes the method return -1.
        if (0 != playerClient.setParam(244181210, this.drmType)) {
            ErrorLogger.printLog(3, TAG, "setDRMInfo(): fail, wrong ca type");
            return -1;
        }

        if (0 != playerClient.setParam(244163292, pecc)) {
            ErrorLogger.printLog(3, TAG, "setDRMInfo(): fail, wrong ca config");
            return -1;
        }

        return 0;
    }

    /**
     * Only type 3 counts here; the software variant, type 4, returns false.
     */
    public boolean isChinaDrm() {
        return (drmType == 3);
    }

    public boolean isPlayReady() {
        return (drmType == 1);
    }

    public boolean isWidevine() {
        return (drmType == 2);
    }

    @Override
    public String toString() {
        // For PlayReady the header and the licenseCData entry are printed as asterisks. Widevine
        // prints its URL, header and custom data in full. An unknown type yields just "DRMInfo:".
        final StringBuilder sb = new StringBuilder("DRMInfo:");
        if (drmType == 2) {
            sb.append(" drmType= widevine");
            sb.append("    widevineUrl=" + licenseUrl);
            sb.append("    widevineHeader=" + header);
            sb.append("    widevineCustomData=" + widevineCustomData);
            sb.append("    widevineMinSecurityLevel=" + minSecurityLevel);
            sb.append("    widevineTalkWithPlayServer=" + talkWithPlayServer);
        } else if (drmType == 1) {
            sb.append(" drmType= playready");
            sb.append("    server=" + licenseUrl);
            sb.append("    header=*****");
            sb.append("    licenseCData=*****");
            sb.append("    whilelist=" + whitelist);
        } else if (drmType == 3) {
            sb.append(" drmType= chinadrm");
            sb.append("    ChinaDrmProvisonUrl=" + provisionUrl);
            sb.append("    ChinaDrmKeyRequestUrl=" + keyRequestUrl);
            sb.append("    ChinaDrmLicRequestUrl=" + licenseUrl);
        } else if (drmType == 4) {
            sb.append(" drmType= SoftChinadrm");
            sb.append("    SoftChinaDrmProvisonUrl=" + provisionUrl);
            sb.append("    SoftChinaDrmLicRequestUrl=" + licenseUrl);
        }
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is the wire format: the Parcel constructor reads the same thirteen
        // values in the same order. A field added or moved here must be added or moved there too.
        out.writeInt(this.drmType);
        out.writeString(this.header);
        out.writeString(this.secondaryData);
        out.writeString(this.licenseUrl);
        out.writeString(this.whitelist);
        out.writeInt(playreadyFlags);
        out.writeString(widevineCustomData);
        out.writeString(this.provisionUrl);
        out.writeString(this.keyRequestUrl);
        out.writeInt(this.chinaDrmFlags);
        out.writeInt(this.minSecurityLevel);
        out.writeInt(this.talkWithPlayServer);
        out.writeInt(this.chinaDrmOption);
    }

    /**
     * Mirrors writeToParcel field for field; strings written as null come back as null.
     */
    public DRMInfo(Parcel in) {
        drmType = in.readInt();
        header = in.readString();
        secondaryData = in.readString();
        licenseUrl = in.readString();
        whitelist = in.readString();
        playreadyFlags = in.readInt();
        widevineCustomData = in.readString();
        provisionUrl = in.readString();
        keyRequestUrl = in.readString();
        this.chinaDrmFlags = in.readInt();
        this.minSecurityLevel = in.readInt();
        this.talkWithPlayServer = in.readInt();
        this.chinaDrmOption = in.readInt();
    }
}
