/*
 * Holds display type, rotation and flag as ints, settable one by one, and moves them across a
 * Parcel.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PEDisplayCreator;

/**
 * Display setting of the video output: display type, rotation and the engine flag it applies to.
 */
public class PEDisplay implements Parcelable {
    public int type;
    public int rotation;
    public int flag;

    public static final Creator<PEDisplay> CREATOR = new PEDisplayCreator();

    public PEDisplay() {
    }

    /**
     * Reads type, rotation and flag in the order writeToParcel writes them.
     */
    public PEDisplay(Parcel parcel) {
        this.type = parcel.readInt();
        this.rotation = parcel.readInt();
        this.flag = parcel.readInt();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * E.g. type 1, rotation 90, flag 0 prints PEDisplay[type=1, rotation=90, flag=0]; useful in
     * logs, since the class has no getters.
     */
    @Override
    public String toString() {
        return "PEDisplay[type=" + type + ", rotation=" + rotation + ", flag=" + flag + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        parcel.writeInt(this.rotation);
        parcel.writeInt(this.flag);
    }
}
