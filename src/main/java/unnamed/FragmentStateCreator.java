/*
 * Parcelable creator that rebuilds a FragmentState from a Parcel and allocates FragmentState
 * arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentState;

public final class FragmentStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new FragmentState(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new FragmentState[size];
    }
}
