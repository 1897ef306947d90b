/*
 * Parcelable creator that rebuilds a DeviceInfo from a Parcel and allocates typed DeviceInfo
 * arrays, as Android needs when unparcelling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hwidauth.datatype.DeviceInfo;

/**
 * DeviceInfo构造器
 *
 */
public final class DeviceInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new DeviceInfo(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new DeviceInfo[size];
    }
}
