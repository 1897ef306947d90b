/*
 * Describes a screenshot result: its path, a status code and a label, sent through a Parcel in the
 * order string, int, string and read back in the same order. A new record starts with status -1
 * and empty strings. Label has no setter; it is filled only by the Parcel constructor or by
 * writing the field directly.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ScreenShotRecordCreator;

public class PEScreenShotRecord implements Parcelable {
    public String path;
    public int status;
    public String label;

    public PEScreenShotRecord() {
        this.path = "";
        this.status = -1;
        this.label = "";
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.path);
        parcel.writeInt(this.status);
        parcel.writeString(this.label);
    }

    public static final Creator<PEScreenShotRecord> CREATOR = new ScreenShotRecordCreator();

    public PEScreenShotRecord(Parcel parcel) {
        this.path = parcel.readString();
        this.status = parcel.readInt();
        this.label = parcel.readString();
    }
}
