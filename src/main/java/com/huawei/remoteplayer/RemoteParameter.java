package com.huawei.remoteplayer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One value of any parcel type (Boolean, Integer, String, a Parcelable, a list...) carried
 * between the player client and the player service.
 */
public class RemoteParameter implements Parcelable {
    public Object value;

    public RemoteParameter(Object value) {
        this.value = value;
    }

    public RemoteParameter(Parcel parcel) {
        // The value's class must be loadable by this class's loader for the value to be read back.
        this.value = parcel.readValue(RemoteParameter.class.getClassLoader());
    }

    public Object getValue() {
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue takes only types Parcel knows how to write. Any other value throws here.
        parcel.writeValue(this.value);
    }

    public static final Creator<RemoteParameter> CREATOR = new Creator<RemoteParameter>() {
        @Override
        public RemoteParameter createFromParcel(Parcel parcel) {
            return new RemoteParameter(parcel);
        }

        @Override
        public RemoteParameter[] newArray(int size) {
            return new RemoteParameter[size];
        }
    };
}
