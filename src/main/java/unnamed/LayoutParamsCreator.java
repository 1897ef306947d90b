/*
 * Parcelable creator that rebuilds FlexboxLayout layout params through their Parcel constructor,
 * and allocates null-filled arrays of them for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.flexbox.FlexboxLayout;

public final class LayoutParamsCreator implements Parcelable.Creator<FlexboxLayout.LayoutParams> {
    
    @Override
    public FlexboxLayout.LayoutParams createFromParcel(Parcel parcel) {
        return new FlexboxLayout.LayoutParams(parcel);
    }
    
    @Override
    public FlexboxLayout.LayoutParams[] newArray(int size) {
        return new FlexboxLayout.LayoutParams[size];
    }
}
