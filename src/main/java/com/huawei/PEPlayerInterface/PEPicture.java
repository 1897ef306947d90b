package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PEPictureCreator;

/**
 * A picture (cover or frame) that the native engine hands over (no field is read or written by this tree's code).
 */
public class PEPicture implements Parcelable {
    public static final Creator<PEPicture> CREATOR = new PEPictureCreator();

    public PEPicture() {
    }

    /**
     * Reads nothing, matching writeToParcel, so a picture crosses the binder as an empty object.
     */
    public PEPicture(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
