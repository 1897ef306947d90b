/*
 * Parcelable creator for the drawer layout's saved state; both read paths end in the SavedState
 * constructor that takes a class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerSavedStateCreator implements Parcelable.ClassLoaderCreator<DrawerLayout.SavedState> {

    @Override
    public DrawerLayout.SavedState createFromParcel(Parcel in) {
        // Without a loader, it delegates with null so both create methods share one path.
        return createFromParcel(in, null);
    }

    @Override
    public DrawerLayout.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new DrawerLayout.SavedState(in, loader);
    }

    @Override
    public DrawerLayout.SavedState[] newArray(int size) {
        return new DrawerLayout.SavedState[size];
    }
}
