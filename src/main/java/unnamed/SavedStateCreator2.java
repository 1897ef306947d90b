/*
 * Parcelable creator for a saved state with no parent. Reading a non-null parcelable from the
 * parcel throws IllegalStateException; every successful read returns AbsSavedState.a instead of a
 * new object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedStateCreator2 implements Parcelable.ClassLoaderCreator<AbsSavedState> {
    @Override // android.os.Parcelable.ClassLoaderCreator
    public AbsSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        if (parcel.readParcelable(classLoader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.a;
    }

    @Override // android.os.Parcelable.Creator
    public AbsSavedState[] newArray(int i) {
        return new AbsSavedState[i];
    }

    @Override // android.os.Parcelable.Creator
    public AbsSavedState createFromParcel(Parcel parcel) {
        // A null loader makes the framework use its default class loader.
        return createFromParcel(parcel, null);
    }
}
