/*
 * Passes one download report string between processes as a single-field Parcelable.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PEHttpDownInfoCreator;

/**
 * HTTP download report of the engine (info 808).
 */
public class PEHttpDownInfo implements Parcelable {
    public String info;

    public static final Creator<PEHttpDownInfo> CREATOR = new PEHttpDownInfoCreator();

    public PEHttpDownInfo() {
    }

    /**
     * Reads the one string writeToParcel wrote; a null that was written comes back as null.
     */
    public PEHttpDownInfo(Parcel parcel) {
        this.info = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.info);
    }
}
