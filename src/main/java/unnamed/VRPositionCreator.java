/*
 * Parcelable creator for VRPosition: createFromParcel passes the parcel to VRPosition's parcel
 * constructor, and newArray returns an array of nulls of the asked size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.vr.VRPosition;

/**
 * Rebuilds VRPosition objects from a Parcel.
 */
public final class VRPositionCreator implements Parcelable.Creator<VRPosition> {
    @Override
    public VRPosition createFromParcel(Parcel parcel) {
        return new VRPosition(parcel);
    }

    @Override
    public VRPosition[] newArray(int size) {
        return new VRPosition[size];
    }
}
