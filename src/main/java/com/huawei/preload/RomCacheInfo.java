/*
 * Holds one preload request for the ROM cache and carries it as a Parcelable. The setters or the
 * Parcel constructor fill its two strings and three ints, and writeToParcel writes them. The
 * inline CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.huawei.preload;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video to preload into the ROM cache: its identifying vod info, its play URL, how much of it to
 * cache and its size. The player service hands it to the native preload (addURL).
 */
public class RomCacheInfo implements Parcelable {
    public String vodInfo;
    public String playUrl;
    /**
     * Held as an int, so a value above Integer.MAX_VALUE cannot be expressed.
     */
    public int cacheSize;
    public int width;
    public int height;

    /**
     * For building an instance with the setters; unset strings stay null and unset ints stay 0.
     */
    public RomCacheInfo() {
    }

    /**
     * Reads the strings, then the ints, in writeToParcel's order: vodInfo, playUrl, cacheSize,
     * width, height. A change to either side must be made to the other as well.
     */
    public RomCacheInfo(Parcel parcel) {
        this.vodInfo = parcel.readString();
        this.playUrl = parcel.readString();
        this.cacheSize = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }

    public String getVodInfo() {
        return vodInfo;
    }

    public void setVodInfo(String vodInfo) {
        this.vodInfo = vodInfo;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.vodInfo);
        parcel.writeString(this.playUrl);
        parcel.writeInt(this.cacheSize);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the asked size; for example, newArray(3) gives three null slots.
     */
    public static final Creator<RomCacheInfo> CREATOR = new Creator<RomCacheInfo>() {
        @Override
        public RomCacheInfo createFromParcel(Parcel parcel) {
            return new RomCacheInfo(parcel);
        }

        @Override
        public RomCacheInfo[] newArray(int size) {
            return new RomCacheInfo[size];
        }
    };
}
