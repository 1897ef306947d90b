/*
 * Parcelable creator that rebuilds a PEPicture from a Parcel and allocates PEPicture arrays of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEPicture;

public final class PEPictureCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PEPicture(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new PEPicture[size];
    }
}
