package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PEBlackBorderParamCreator;

/**
 * Black-border detection parameters of the native engine (no field is read or written by this tree's code).
 */
public class PEBlackBorderParam implements Parcelable {
    public static final Creator<PEBlackBorderParam> CREATOR = new PEBlackBorderParamCreator();

    public PEBlackBorderParam() {
    }

    /**
     * Reads nothing, matching a writeToParcel that writes nothing; both sides must stay in step.
     */
    public PEBlackBorderParam(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
