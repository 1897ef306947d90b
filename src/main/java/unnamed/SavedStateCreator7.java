package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class SavedStateCreator7 implements Parcelable.ClassLoaderCreator {

    @Override
    public BottomNavigationView.SavedState createFromParcel(Parcel in) {
        // With no class loader supplied, null is passed through; the overload with a loader is
        // used when one is given.
        return new BottomNavigationView.SavedState(in, null);
    }

    @Override
    public BottomNavigationView.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new BottomNavigationView.SavedState(in, loader);
    }

    @Override
    public BottomNavigationView.SavedState[] newArray(int size) {
        return new BottomNavigationView.SavedState[size];
    }
}
