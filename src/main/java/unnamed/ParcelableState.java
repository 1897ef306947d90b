/*
 * Contract for objects that export their state as a Parcelable and later restore it from one.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableState {

    Parcelable saveState();

    void restoreState(Parcelable state);
}
