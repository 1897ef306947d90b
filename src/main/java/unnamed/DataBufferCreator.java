/*
 * Parcelable creator that rebuilds DataBuffer objects from a Parcel, passing null as the second
 * constructor argument, and sizes DataBuffer arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hmf.orb.aidl.communicate.DataBuffer;

public final class DataBufferCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new DataBuffer(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new DataBuffer[size];
    }
}
