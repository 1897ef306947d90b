/*
 * A Parcelable class-loader creator for TextInputLayout.SavedState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputSavedStateCreator implements Parcelable.ClassLoaderCreator {
    public TextInputSavedStateCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new TextInputLayout.SavedState(parcel, classLoader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Without a supplied class loader, null is passed on to SavedState.
        return new TextInputLayout.SavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int i) {
        // Returns a typed array so that Parcel can fill it with SavedState elements.
        return new TextInputLayout.SavedState[i];
    }
}
