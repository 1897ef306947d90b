/*
 * Parcelable creator that rebuilds AppCompatSpinner saved state from a Parcel and allocates typed
 * arrays of it for state restoring.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SavedStateCreator implements Parcelable.Creator {
    public SavedStateCreator() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new AppCompatSpinner.SavedState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new AppCompatSpinner.SavedState[size];
    }
}
