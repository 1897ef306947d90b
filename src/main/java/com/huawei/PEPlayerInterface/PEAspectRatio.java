/*
 * Carries an aspect-ratio setting as three ints across a Parcel.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Aspect ratio setting of the video output: its type, width and height.
 */
public class PEAspectRatio implements Parcelable {
    public int type;
    public int width;
    public int height;

    public PEAspectRatio() {
    }

    /**
     * Reads type, width and height in the order writeToParcel writes them; changing one side alone
     * shifts every later value.
     */
    public PEAspectRatio(Parcel parcel) {
        this.type = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }
}
