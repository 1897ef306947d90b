/*
 * Parcelable creator that rebuilds ParcelableVolumeInfo objects from a Parcel and allocates typed
 * arrays of them for unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.ParcelableVolumeInfo;

public final class VolumeInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return new ParcelableVolumeInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        // The typed array lets callers cast the result to ParcelableVolumeInfo[].
        return new ParcelableVolumeInfo[i];
    }
}
