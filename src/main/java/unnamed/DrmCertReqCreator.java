/*
 * Parcelable creator that rebuilds DrmCertReq objects from a Parcel and allocates typed DrmCertReq
 * arrays of a given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.playerinterface.entity.DrmCertReq;

public final class DrmCertReqCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new DrmCertReq(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new DrmCertReq[size];
    }
}
