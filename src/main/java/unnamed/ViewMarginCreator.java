/*
 * Parcelable creator for ViewMargin: it rebuilds a margin through its parcel constructor, and
 * newArray returns a null-filled array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.ViewMargin;

public final class ViewMarginCreator implements Parcelable.Creator<ViewMargin> {
    @Override
    public ViewMargin createFromParcel(Parcel parcel) {
        return new ViewMargin(parcel);
    }

    @Override
    public ViewMargin[] newArray(int size) {
        return new ViewMargin[size];
    }
}
