/*
 * Parcelable creator that rebuilds support-library ResultReceiver objects from a Parcel and
 * allocates ResultReceiver arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ResultReceiver(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new ResultReceiver[i];
    }
}
