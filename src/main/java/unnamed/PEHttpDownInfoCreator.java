/*
 * Parcelable creator that rebuilds a PEHttpDownInfo from a Parcel using its Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEHttpDownInfo;

public final class PEHttpDownInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new PEHttpDownInfo(in);
    }

    @Override
    public Object[] newArray(int size) {
        // The array has the requested size, and every element is null.
        return new PEHttpDownInfo[size];
    }
}
