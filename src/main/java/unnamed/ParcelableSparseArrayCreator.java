/*
 * A Parcelable class-loader creator for ParcelableSparseArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ParcelableSparseArray;

public final class ParcelableSparseArrayCreator implements Parcelable.ClassLoaderCreator {
    public ParcelableSparseArrayCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Without a supplied class loader, null is passed on to the constructor.
        return new ParcelableSparseArray(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ParcelableSparseArray(parcel, classLoader);
    }

    @Override
    public Object[] newArray(int i) {
        // Returns a typed array so that Parcel can fill it with ParcelableSparseArray elements.
        return new ParcelableSparseArray[i];
    }
}
