/*
 * Moves one segment download report string between processes as a single-field Parcelable.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Segment download report of the engine (info 809).
 */
public class PESegDownInfo implements Parcelable {
    public String info;

    public PESegDownInfo() {
    }

    /**
     * Reads the one string writeToParcel wrote; any field added later must be written and read at
     * the same position.
     */
    public PESegDownInfo(Parcel parcel) {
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

    /**
     * Android rebuilds instances through this field, found by name, building each one with the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PESegDownInfo> CREATOR = new Parcelable.Creator<PESegDownInfo>() {
        @Override
        public PESegDownInfo createFromParcel(Parcel parcel) {
            return new PESegDownInfo(parcel);
        }

        @Override
        public PESegDownInfo[] newArray(int size) {
            return new PESegDownInfo[size];
        }
    };
}
