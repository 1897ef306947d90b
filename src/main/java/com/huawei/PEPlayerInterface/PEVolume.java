/*
 * Holds a mute flag and a volume level sent through a Parcel. The flag is written as a boxed
 * Boolean with writeValue and then the level as an int. The Parcel constructor reads the Boolean
 * back, unboxes it, and then reads the level.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PEVolumeCreator;

public class PEVolume implements Parcelable {
    public boolean muted;
    public int level;

    public PEVolume() {
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(Boolean.valueOf(this.muted));
        parcel.writeInt(this.level);
    }

    public static final Creator<PEVolume> CREATOR = new PEVolumeCreator();

    public PEVolume(Parcel parcel) {
        this.muted = ((Boolean) parcel.readValue(Boolean.class.getClassLoader())).booleanValue();
        this.level = parcel.readInt();
    }
}
