/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance crosses processes as its type alone.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters to prepare a recording, passed through the player service to the native engine unread.
 */
public class PEPrepareRecordingParam implements Parcelable {
    public PEPrepareRecordingParam() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel; any field added must be read here in the
     * same order it is written.
     */
    public PEPrepareRecordingParam(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public static final Creator<PEPrepareRecordingParam> CREATOR = new Creator<PEPrepareRecordingParam>() {
        @Override
        public PEPrepareRecordingParam createFromParcel(Parcel parcel) {
            return new PEPrepareRecordingParam(parcel);
        }

        @Override
        public PEPrepareRecordingParam[] newArray(int size) {
            return new PEPrepareRecordingParam[size];
        }
    };
}
