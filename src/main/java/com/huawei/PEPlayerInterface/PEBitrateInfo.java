/*
 * Holds an initial bitrate description as four ints, reachable both as public fields and through
 * getters and setters, and moves it across a Parcel.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BitrateInfoCreator;

/**
 * Initial bitrate: stream type, bitrate, width and height.
 */
public class PEBitrateInfo implements Parcelable {
    public int type;
    public int bitrate;
    public int width;
    public int height;

    public PEBitrateInfo() {
    }

    /**
     * Reads type, bitrate, width and height in exactly the order writeToParcel writes them; a
     * field added to one side must go to the other at the same position.
     */
    public PEBitrateInfo(Parcel parcel) {
        this.type = parcel.readInt();
        this.bitrate = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getBitrate() {
        return this.bitrate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        parcel.writeInt(this.bitrate);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    /**
     * Parcel finds the factory through this static field named CREATOR; it is declared with the
     * raw Creator type rather than Creator<PEBitrateInfo>.
     */
    public static final Creator CREATOR = new BitrateInfoCreator();
}
