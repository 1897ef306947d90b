/*
 * Carries one caption language, a name and an int id, across a Parcel.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PECCLangCreator;

/**
 * One closed-caption language of the stream: its name and track id.
 */
public class PECCLang implements Parcelable {
    public String name;
    public int id;

    public static final Creator<PECCLang> CREATOR = new PECCLangCreator();

    public PECCLang() {
    }

    /**
     * Name is read before id, matching writeToParcel; name comes back null if it was written null.
     */
    public PECCLang(Parcel parcel) {
        this.name = parcel.readString();
        this.id = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeInt(this.id);
    }
}
