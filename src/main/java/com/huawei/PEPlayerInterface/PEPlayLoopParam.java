package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PEPlayLoopParamCreator;

/**
 * Loop-play parameters of the native engine (no field is read or written by this tree's code).
 */
public class PEPlayLoopParam implements Parcelable {
    public static final Creator<PEPlayLoopParam> CREATOR = new PEPlayLoopParamCreator();

    public PEPlayLoopParam() {
    }

    /**
     * Reads nothing, matching writeToParcel, so these parameters cross the binder as an empty
     * object.
     */
    public PEPlayLoopParam(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
