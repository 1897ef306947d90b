/*
 * Parcelable class-loader creator for CheckableImageButton.SavedState; it rebuilds the state from
 * a parcel and allocates typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.CheckableImageButton;

public final class SavedStateCreator5 implements Parcelable.ClassLoaderCreator {
    @Override
    public Object createFromParcel(Parcel in, ClassLoader classLoader) {
        return new CheckableImageButton.SavedState(in, classLoader);
    }

    @Override
    public Object[] newArray(int size) {
        return new CheckableImageButton.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // The plain form passes a null class loader.
        return new CheckableImageButton.SavedState(in, null);
    }
}
