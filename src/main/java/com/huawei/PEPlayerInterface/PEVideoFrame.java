/*
 * Carries one video frame (raw bytes plus format, stride, width and height) through a Parcel. The
 * write order data, format, stride, width, height must match the read order in the Parcel
 * constructor. getData gives out a copy of the bytes so that callers cannot change the stored
 * frame.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.VideoFrameCreator;

public class PEVideoFrame implements Parcelable {
    public byte[] data;
    public int format;
    public int height;
    public int stride;
    public int width;

    public PEVideoFrame() {
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public byte[] getData() {
        byte[] frameData = this.data;
        // With no data set, callers get an empty array instead of null.
        if (frameData == null) {
            return new byte[0];
        }
        return (byte[]) frameData.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue tags the array with its type and also allows null, which readValue on the
        // other side turns back into a byte[] or null.
        parcel.writeValue(this.data);
        parcel.writeInt(this.format);
        parcel.writeInt(this.stride);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    public static final Creator<PEVideoFrame> CREATOR = new VideoFrameCreator();

    public PEVideoFrame(Parcel parcel) {
        this.data = (byte[]) parcel.readValue(Byte.class.getClassLoader());
        this.format = parcel.readInt();
        this.stride = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }
}
