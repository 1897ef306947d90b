/*
 * A Parcelable creator that rebuilds a ReadAllowListInfo from a Parcel and makes ReadAllowListInfo
 * arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hwidauth.datatype.ReadAllowListInfo;

public final class ReadAllowListInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ReadAllowListInfo(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ReadAllowListInfo[size];
    }
}
