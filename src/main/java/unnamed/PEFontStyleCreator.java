/*
 * Parcelable creator that rebuilds PEFontStyle objects through the PEFontStyle(Parcel) constructor
 * and allocates PEFontStyle arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEFontStyle;

public final class PEFontStyleCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PEFontStyle(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new PEFontStyle[size];
    }
}
