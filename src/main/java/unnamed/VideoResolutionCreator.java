/*
 * Parcelable creator for PEVideoResolution: createFromParcel hands the parcel to the parcel
 * constructor, and newArray gives an array of nulls of the asked size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEVideoResolution;

public final class VideoResolutionCreator implements Parcelable.Creator<PEVideoResolution> {
    @Override
    public PEVideoResolution createFromParcel(Parcel parcel) {
        return new PEVideoResolution(parcel);
    }

    @Override
    public PEVideoResolution[] newArray(int size) {
        return new PEVideoResolution[size];
    }
}
