/*
 * Parcelable creator for ViewPager2.SavedState that passes the supplied class loader to the
 * SavedState constructor.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewpager2.widget.ViewPager2;

public final class SavedStateCreator6 implements Parcelable.ClassLoaderCreator {
    public SavedStateCreator6() {
    }

    public ViewPager2.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        int sdkInt = Build.VERSION.SDK_INT;
        return new ViewPager2.SavedState(parcel, classLoader);
    }

    public Object[] newArray(int size) {
        return new ViewPager2.SavedState[size];
    }

    public Object createFromParcel(Parcel parcel) {
        // The one-argument form delegates to the two-argument one with a null class loader.
        return this.createFromParcel(parcel, null);
    }
}
