/*
 * Parcelable creator that rebuilds PEScaling from a Parcel through its parcel constructor and
 * makes typed arrays of any requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEScaling;

public final class ScalingCreator implements Parcelable.Creator<PEScaling> {
    @Override
    public PEScaling createFromParcel(Parcel parcel) {
        return new PEScaling(parcel);
    }

    @Override
    public PEScaling[] newArray(int size) {
        return new PEScaling[size];
    }
}
