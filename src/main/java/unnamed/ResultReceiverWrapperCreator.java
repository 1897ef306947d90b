package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Creates result receiver wrappers from parcels
 *
 */
public final class ResultReceiverWrapperCreator implements Parcelable.Creator<MediaSessionCompat.ResultReceiverWrapper> {
    /**
     * create wrapper from parcel
     *
     * @param p Parcel
     * @return wrapper
     */
    @Override
    public MediaSessionCompat.ResultReceiverWrapper createFromParcel(Parcel p) {
        // The wrapper's constructor must read the parcel in the order it was written.
        return new MediaSessionCompat.ResultReceiverWrapper(p);
    }

    /**
     * create Array with size
     *
     * @param size int
     * @return wrapper Array
     */
    @Override
    public MediaSessionCompat.ResultReceiverWrapper[] newArray(int size) {
        // Slots start as null until filled.
        return new MediaSessionCompat.ResultReceiverWrapper[size];
    }
}
