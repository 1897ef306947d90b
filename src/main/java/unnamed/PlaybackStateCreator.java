/*
 * Parcelable.Creator that rebuilds a PlaybackStateCompat from a Parcel and allocates typed arrays
 * of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.PlaybackStateCompat;

public final class PlaybackStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PlaybackStateCompat(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new PlaybackStateCompat[i];
    }
}
