/*
 * Carries the reported video format as a Parcelable: frame size, the two aspect ratio parts, a
 * media info string, frame rate and codec name. A new instance has all ints at 0 and strings null
 * until the Parcel constructor fills them, and writeToParcel writes the seven fields in the order
 * that constructor reads them.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video format reported by the engine: frame size, display aspect ratio (width:height), a media info text, frame rate and codec.
 */
public class PEVideoInfo implements Parcelable {
    public int width;
    public int height;
    /**
     * Two ints as sent, never reduced or divided here; for a 16:9 display they would be 16 and 9,
     * independent of the pixel width and height.
     */
    public int aspectRatioWidth;
    public int aspectRatioHeight;
    public String mediaInfo;
    public int frameRate;
    public String videoCodec;

    public static final Parcelable.Creator<PEVideoInfo> CREATOR = new Parcelable.Creator<PEVideoInfo>() {
        @Override
        public PEVideoInfo createFromParcel(Parcel parcel) {
            return new PEVideoInfo(parcel);
        }

        @Override
        public PEVideoInfo[] newArray(int size) {
            return new PEVideoInfo[size];
        }
    };

    public PEVideoInfo() {
    }

    /**
     * Reads in the exact write order of writeToParcel: four ints, a string, an int, a string.
     */
    public PEVideoInfo(Parcel parcel) {
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.aspectRatioWidth = parcel.readInt();
        this.aspectRatioHeight = parcel.readInt();
        this.mediaInfo = parcel.readString();
        this.frameRate = parcel.readInt();
        this.videoCodec = parcel.readString();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAspectRatioWidth() {
        return aspectRatioWidth;
    }

    public int getAspectRatioHeight() {
        return aspectRatioHeight;
    }

    public String getMediaInfo() {
        return mediaInfo;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.aspectRatioWidth);
        parcel.writeInt(this.aspectRatioHeight);
        parcel.writeString(this.mediaInfo);
        parcel.writeInt(this.frameRate);
        parcel.writeString(this.videoCodec);
    }
}
