/*
 * Holds a maximum and minimum bitrate and moves them across a Parcel, maximum first.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Highest and lowest bitrate the player may choose.
 */
public class PEBitrateRange implements Parcelable {
    public int maxBitrate;
    public int minBitrate;

    /**
     * Arguments go max then min; nothing checks that max is not below min.
     */
    public PEBitrateRange(int maxBitrate, int minBitrate) {
        this.maxBitrate = maxBitrate;
        this.minBitrate = minBitrate;
    }

    /**
     * Reads max before min, the order writeToParcel uses.
     */
    public PEBitrateRange(Parcel parcel) {
        this.maxBitrate = parcel.readInt();
        this.minBitrate = parcel.readInt();
    }

    public int getMaxBitrate() {
        return this.maxBitrate;
    }

    public int getMinBitrate() {
        return this.minBitrate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.maxBitrate);
        parcel.writeInt(this.minBitrate);
    }

    /**
     * Rebuilds through the Parcel constructor, so that constructor's read order is the one that
     * counts; newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<PEBitrateRange> CREATOR = new Creator<PEBitrateRange>() {
        @Override
        public PEBitrateRange createFromParcel(Parcel parcel) {
            return new PEBitrateRange(parcel);
        }

        @Override
        public PEBitrateRange[] newArray(int size) {
            return new PEBitrateRange[size];
        }
    };
}
