/*
 * Carries an error code and a specific code as two ints across a Parcel.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PEErrorCreator;

/**
 * Error reported by the engine: its error code and the protocol specific code.
 */
public class PEError implements Parcelable {
    public int errorCode;
    public int specCode;

    public static final Creator<PEError> CREATOR = new PEErrorCreator();

    public PEError() {
    }

    /**
     * errorCode is read before specCode, matching writeToParcel.
     */
    public PEError(Parcel parcel) {
        this.errorCode = parcel.readInt();
        this.specCode = parcel.readInt();
    }

    /**
     * A default-constructed instance reports 0 for both codes, since Java sets int fields to 0.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public int getSpecCode() {
        return specCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.errorCode);
        parcel.writeInt(this.specCode);
    }
}
