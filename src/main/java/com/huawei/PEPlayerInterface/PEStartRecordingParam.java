/*
 * Fieldless Parcelable: nothing is written or read, so only the type itself reaches the receiving
 * side.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters to start a recording, passed through the player service to the native engine unread.
 */
public class PEStartRecordingParam implements Parcelable {
    public PEStartRecordingParam() {
    }

    /**
     * Must read in the order writeToParcel writes; both are empty, so they stay in step.
     */
    public PEStartRecordingParam(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    /**
     * createFromParcel always yields a new empty instance, since the constructor reads nothing.
     */
    public static final Creator<PEStartRecordingParam> CREATOR = new Creator<PEStartRecordingParam>() {
        @Override
        public PEStartRecordingParam createFromParcel(Parcel parcel) {
            return new PEStartRecordingParam(parcel);
        }

        @Override
        public PEStartRecordingParam[] newArray(int size) {
            return new PEStartRecordingParam[size];
        }
    };
}
