/*
 * Carries one analytics key and value as a Parcelable: writeToParcel puts the key and then the
 * value, and the Parcel constructor reads them back in that same order, which the creator below
 * relies on.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One HA (analytics) event of the engine, a key and its value, as the player service sends it to
 * its client.
 */
public class PEHAData implements Parcelable {
    public String key;
    public String value;

    public PEHAData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads must follow the write order in writeToParcel; swapping the two lines would silently
     * exchange key and value.
     */
    public PEHAData(Parcel parcel) {
        this.key = parcel.readString();
        this.value = parcel.readString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeString(this.value);
    }

    public static final Creator<PEHAData> CREATOR = new Creator<PEHAData>() {
        @Override
        public PEHAData createFromParcel(Parcel parcel) {
            return new PEHAData(parcel);
        }

        @Override
        public PEHAData[] newArray(int size) {
            return new PEHAData[size];
        }
    };
}
