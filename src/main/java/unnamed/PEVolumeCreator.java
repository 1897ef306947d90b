/*
 * Parcelable creator that builds PEVolume objects by passing the parcel to the PEVolume
 * constructor, and allocates PEVolume arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEVolume;

public final class PEVolumeCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PEVolume(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new PEVolume[size];
    }
}
