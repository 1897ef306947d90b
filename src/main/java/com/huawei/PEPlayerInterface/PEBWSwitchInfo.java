/*
 * Carries one text field across a Parcel.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bandwidth switch report of the engine (info 810).
 */
public class PEBWSwitchInfo implements Parcelable {
    public String info;

    public PEBWSwitchInfo() {
    }

    public PEBWSwitchInfo(Parcel parcel) {
        // readString returns what writeToParcel wrote, null included, so info may be null.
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
