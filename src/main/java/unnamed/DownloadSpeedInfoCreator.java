/*
 * Parcelable creator: createFromParcel passes the parcel to the PEDownloadSpeedInfo constructor to
 * read, and newArray returns a typed array of the requested size with null entries.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.playerinterface.PEDownloadSpeedInfo;

/**
 * Creates PEDownloadSpeedInfo instances from a Parcel.
 */
public final class DownloadSpeedInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(final Parcel source) {
        return new PEDownloadSpeedInfo(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return new PEDownloadSpeedInfo[size];
    }
}
