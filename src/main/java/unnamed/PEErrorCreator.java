/*
 * Parcelable.Creator that rebuilds a PEError from a Parcel and allocates typed PEError arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEError;

public final class PEErrorCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PEError(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new PEError[i];
    }
}
