package com.huawei.hmf.orb.aidl.communicate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DataBufferCreator;

/**
 * Stand-in for the module framework's AIDL message (DataBuffer): the URI of the request it
 * carries, a header bundle (the caller's identity, the status code of an answer) and a body bundle.
 */
public class DataBuffer {
    public static final Parcelable.Creator CREATOR = new DataBufferCreator();

    public String uri;

    public Bundle header = new Bundle();

    public Bundle body = new Bundle();

    public DataBuffer(String uri) {
        this.uri = uri;
    }

    public DataBuffer(Parcel source, ClassLoader classLoader) {
        this.uri = source.readString();
        this.header = source.readBundle(classLoader);
        this.body = source.readBundle(classLoader);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeBundle(header);
        dest.writeBundle(body);
    }
}
