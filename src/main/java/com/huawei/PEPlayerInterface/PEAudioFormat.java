package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PEAudioFormatCreator;

/**
 * Audio format of a track, as the native engine hands it over (no field is read or written by this tree's code).
 */
public class PEAudioFormat implements Parcelable {
    public static final Creator<PEAudioFormat> CREATOR = new PEAudioFormatCreator();

    public PEAudioFormat() {
    }

    /**
     * Nothing is read or written, so an instance takes no bytes in a parcel; both sides must stay
     * in step.
     */
    public PEAudioFormat(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
