/*
 * Holds a video width and height that cross a Parcel as two ints. Width is written first even
 * though height is declared first, and the Parcel constructor reads width first to match. A
 * no-argument instance starts at 0 by 0.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.VideoResolutionCreator;

public class PEVideoResolution implements Parcelable {
    public int height;
    public int width;

    public PEVideoResolution() {
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    public static final Creator<PEVideoResolution> CREATOR = new VideoResolutionCreator();

    public PEVideoResolution(Parcel parcel) {
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }
}
