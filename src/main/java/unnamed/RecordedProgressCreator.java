/*
 * Parcelable creator that rebuilds PERecordedProgress objects from a Parcel and allocates typed
 * PERecordedProgress arrays of a given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PERecordedProgress;

public final class RecordedProgressCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PERecordedProgress(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new PERecordedProgress[i];
    }
}
