package com.huawei.remoteplayer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.SQMParameterCreator;

/**
 * Parcelled as the timestamp, type and code, then the string array, then the int array. The Parcel
 * constructor must read in the same order.
 */
public class SQMExecuteParameter implements Parcelable {
    // SQM Event type
    public int eventType;
    // SQM Event code
    public int eventCode;
    // long param
    public long timestamp;
    // int param
    public int[] intParams;
    // string param
    public String[] stringParams;

    public SQMExecuteParameter() {

    }

    public static final Parcelable.Creator<SQMExecuteParameter> CREATOR = new SQMParameterCreator();

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    /**
     * stream bytes through the desired class
     */
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeLong(this.timestamp);
        out.writeInt(this.eventType);
        out.writeInt(this.eventCode);
        // The arrays are written with generic writeArray and writeValue, so they can be null and
        // the reader must use readArray and readValue.
        out.writeArray(this.stringParams);
        out.writeValue(this.intParams);
    }

    public SQMExecuteParameter(Parcel in)
    {
        this.timestamp = in.readLong();
        this.eventType = in.readInt();
        this.eventCode = in.readInt();
        // readArray always returns an Object[], so the elements are copied into a String[]
        Object[] values = in.readArray(String.class.getClassLoader());
        this.stringParams = values == null ? null : Arrays.copyOf(values, values.length, String[].class);
        // readValue gives null back when a null array was written.
        this.intParams = (int[])in.readValue(Integer.class.getClassLoader());
    }


}
