/*
 * Parcelable creator that rebuilds PEPlayLoopParam through its Parcel constructor and allocates
 * typed arrays for Android's parceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEPlayLoopParam;

public final class PEPlayLoopParamCreator implements Parcelable.Creator<PEPlayLoopParam> {
    public PEPlayLoopParam createFromParcel(Parcel parcel) {
        return new PEPlayLoopParam(parcel);
    }

    public PEPlayLoopParam[] newArray(int size) {
        return new PEPlayLoopParam[size];
    }
}
