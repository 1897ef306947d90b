/*
 * Holds an audio offset and a video offset that cross a Parcel as two ints, audio first. The
 * Parcel constructor reads them back in the same order. A no-argument instance starts with both at
 * 0.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SynchronizationCreator;

public class PESynchronization implements Parcelable {
    public int audioOffset;
    public int videoOffset;

    public PESynchronization() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.audioOffset);
        parcel.writeInt(this.videoOffset);
    }

    public static final Creator<PESynchronization> CREATOR = new SynchronizationCreator();

    public PESynchronization(Parcel parcel) {
        this.audioOffset = parcel.readInt();
        this.videoOffset = parcel.readInt();
    }
}
