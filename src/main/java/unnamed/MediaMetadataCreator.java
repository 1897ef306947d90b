/*
 * Parcelable creator that rebuilds a MediaMetadataCompat from a parcel and allocates typed arrays
 * of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaMetadataCompat;

public final class MediaMetadataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new MediaMetadataCompat(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new MediaMetadataCompat[size];
    }
}
