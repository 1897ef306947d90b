package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEDisplay;

/**
 * Rebuilds PEDisplay from a Parcel; newArray only sizes, elements start null.
 */
public final class PEDisplayCreator implements Parcelable.Creator {

    @Override
    public PEDisplay createFromParcel(Parcel in) {
        return new PEDisplay(in);
    }

    @Override
    public PEDisplay[] newArray(int size) {
        return new PEDisplay[size];
    }
}
