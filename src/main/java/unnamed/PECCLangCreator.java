/*
 * A Parcelable creator that rebuilds PECCLang objects from a parcel and allocates typed arrays of
 * them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PECCLang;

public final class PECCLangCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PECCLang(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new PECCLang[size];
    }
}
