/*
 * Carries a caption-language list across a Parcel as a count plus parallel name and id arrays.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The closed-caption languages of the stream: count entries of names and ids.
 */
public class PECCMulLangs implements Parcelable {
    public int count;
    public String[] names;
    public int[] ids;

    public PECCMulLangs() {
    }

    public PECCMulLangs(Parcel parcel) {
        // count travels as its own int and is not checked against the array lengths; either array
        // comes back null if it was written null.
        this.count = parcel.readInt();
        this.names = parcel.createStringArray();
        this.ids = parcel.createIntArray();
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the field itself, not a copy, so changes made by the caller show in this object.
     */
    public String[] getNames() {
        return names;
    }

    public int[] getIds() {
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
        parcel.writeStringArray(this.names);
        parcel.writeIntArray(this.ids);
    }
}
