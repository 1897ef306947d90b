/*
 * Parcelable creator for PESynchronization. It rebuilds one object through the class's parcel
 * constructor and makes arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PESynchronization;

public final class SynchronizationCreator implements Parcelable.Creator<PESynchronization> {
    @Override
    public PESynchronization createFromParcel(Parcel parcel) {
        return new PESynchronization(parcel);
    }

    @Override
    public PESynchronization[] newArray(int size) {
        return new PESynchronization[size];
    }
}
