package com.huawei.wisevideo.util.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.WisePlayerSubtitleCreator;

/**
 * A subtitle of the player (no field is read or written by this tree's code).
 */
public class WisePlayerSubtitle implements Parcelable {
    public static final Creator<WisePlayerSubtitle> CREATOR = new WisePlayerSubtitleCreator();

    public WisePlayerSubtitle() {
    }

    public WisePlayerSubtitle(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing, so both sides stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
