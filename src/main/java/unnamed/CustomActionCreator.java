/*
 * Parcelable creator that rebuilds PlaybackStateCompat.CustomAction objects from a Parcel and
 * allocates typed arrays of them when Android unparcels collections.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.PlaybackStateCompat;

public final class CustomActionCreator implements Parcelable.Creator<PlaybackStateCompat.CustomAction> {
    @Override
    public PlaybackStateCompat.CustomAction createFromParcel(Parcel in) {
        return new PlaybackStateCompat.CustomAction(in);
    }

    @Override
    public PlaybackStateCompat.CustomAction[] newArray(int size) {
        return new PlaybackStateCompat.CustomAction[size];
    }
}
