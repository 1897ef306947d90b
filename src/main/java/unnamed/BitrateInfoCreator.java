/*
 * Parcelable creator that rebuilds a PEBitrateInfo through its Parcel constructor and allocates
 * PEBitrateInfo arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEBitrateInfo;

public final class BitrateInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PEBitrateInfo(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new PEBitrateInfo[i];
    }
}
