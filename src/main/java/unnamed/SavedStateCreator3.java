/*
 * Recreates ViewPager.SavedState from a Parcel for the Parcelable creator contract. The overload
 * without a class loader passes null, and newArray returns an array of the requested size with
 * null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

public final class SavedStateCreator3 implements Parcelable.ClassLoaderCreator<ViewPager.SavedState> {
    @Override
    public ViewPager.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ViewPager.SavedState(parcel, classLoader);
    }

    @Override
    public ViewPager.SavedState[] newArray(int i) {
        return new ViewPager.SavedState[i];
    }

    @Override
    public ViewPager.SavedState createFromParcel(Parcel parcel) {
        return new ViewPager.SavedState(parcel, null);
    }
}
