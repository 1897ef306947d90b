/*
 * Wraps one font path so it can cross a binder as a Parcelable; the string is the only field
 * written and read.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PEFontStyleCreator;

/**
 * Subtitle font style: the font file to draw subtitles with.
 */
public class PEFontStyle implements Parcelable {
    public String fontPath;

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<PEFontStyle> CREATOR = new PEFontStyleCreator();

    public PEFontStyle() {
    }

    public PEFontStyle(Parcel parcel) {
        this.fontPath = parcel.readString();
    }

    public PEFontStyle(String fontPath) {
        this.fontPath = fontPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.fontPath);
    }
}
