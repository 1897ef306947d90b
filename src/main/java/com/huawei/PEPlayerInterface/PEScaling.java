/*
 * Holds a horizontal and a vertical scale factor that cross a Parcel as two doubles, X before Y.
 * Both are read back in that order. The no-argument constructor leaves both at 0.0.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ScalingCreator;

public class PEScaling implements Parcelable {
    public double scaleX;
    public double scaleY;

    public PEScaling() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.scaleX);
        parcel.writeDouble(this.scaleY);
    }

    public static final Creator<PEScaling> CREATOR = new ScalingCreator();

    public PEScaling(Parcel parcel) {
        this.scaleX = parcel.readDouble();
        this.scaleY = parcel.readDouble();
    }
}
