/*
 * Carries a progress number and a status text across a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order, int then string, or the fields read back shifted. CREATOR
 * is the field Android reads to rebuild instances.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.RecordedProgressCreator;

public class PERecordedProgress implements Parcelable {
    public int progress;
    public String status;

    public PERecordedProgress() {
        this.progress = 0;
        // The empty string default keeps the status from being null when no Parcel is used.
        this.status = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.progress);
        parcel.writeString(this.status);
    }

    public static final Creator<PERecordedProgress> CREATOR = new RecordedProgressCreator();

    public PERecordedProgress(Parcel parcel) {
        this.progress = parcel.readInt();
        this.status = parcel.readString();
    }
}
