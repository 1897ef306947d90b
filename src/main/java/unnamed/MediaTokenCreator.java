/*
 * Parcelable creator that rebuilds a MediaSessionCompat.Token around the parcelable read with the
 * default class loader, and supplies typed Token arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaTokenCreator
        implements Parcelable.Creator {
        /**
         * {@inheritDoc}
         */
        @Override
        public Object createFromParcel(Parcel in) {
                Parcelable parcelable = in.readParcelable(null);
                // The token's two other fields are set to null.
                return new MediaSessionCompat.Token(parcelable, null, null);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Object[] newArray(int size) {
                return new MediaSessionCompat.Token[size];
        }
}
