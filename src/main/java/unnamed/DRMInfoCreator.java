/*
 * Parcelable creator that rebuilds DRMInfo objects through DRMInfo's Parcel constructor and
 * allocates typed DRMInfo arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.playerinterface.entity.DRMInfo;

public final class DRMInfoCreator implements Parcelable.Creator<DRMInfo> {

    @Override
    public DRMInfo createFromParcel(Parcel parcel) {
        return new DRMInfo(parcel);
    }

    @Override
    public DRMInfo[] newArray(int i) {
        return new DRMInfo[i];
    }
}
