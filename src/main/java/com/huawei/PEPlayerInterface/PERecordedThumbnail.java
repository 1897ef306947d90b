/*
 * Carries a thumbnail's width, height and file path through a Parcel. The write order (width,
 * height, path) must match the read order in the Parcel constructor. The no-argument constructor
 * starts with zero sizes and an empty path.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.RecordedThumbnailCreator;

public class PERecordedThumbnail implements Parcelable {

    public int width;
    public int height;
    public String path;

    public PERecordedThumbnail() {
        this.width = 0;
        this.height = 0;
        this.path = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.path);
    }

    public static final Creator<PERecordedThumbnail> CREATOR = new RecordedThumbnailCreator();

    public PERecordedThumbnail(Parcel parcel) {
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.path = parcel.readString();
    }
}
