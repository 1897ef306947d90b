/*
 * Holds a mode and a threshold for a spectrum analyzer and moves them through a Parcel. The
 * threshold is written first even though it is declared second, so the Parcel constructor reads
 * the double before the int. Both orders must change together.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PESpecAnalyzerConfigCreator;

public class PESpecAnalyzerConfig implements Parcelable {

    public int mode;
    public double threshold;

    public PESpecAnalyzerConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.threshold);
        parcel.writeInt(this.mode);
    }

    public static final Creator<PESpecAnalyzerConfig> CREATOR = new PESpecAnalyzerConfigCreator();

    public PESpecAnalyzerConfig(Parcel parcel) {
        this.threshold = parcel.readDouble();
        this.mode = parcel.readInt();
    }
}
