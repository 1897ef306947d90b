/*
 * Parcelable creator for SlidingPaneLayout.SavedState. Both createFromParcel overloads pass null
 * as the class loader to the SavedState constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public final class SlidingPaneStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SlidingPaneLayout.SavedState(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return new SlidingPaneLayout.SavedState(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a typed SavedState array of the requested size whose slots are all null.
        return new SlidingPaneLayout.SavedState[size];
    }
}
