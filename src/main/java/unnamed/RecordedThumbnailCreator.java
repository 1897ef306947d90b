/*
 * Parcelable creator that rebuilds PERecordedThumbnail through its Parcel constructor. newArray
 * returns an array of the requested length whose elements are all null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PERecordedThumbnail;

public final class RecordedThumbnailCreator implements Parcelable.Creator<PERecordedThumbnail> {
    @Override // android.os.Parcelable.Creator
    public PERecordedThumbnail createFromParcel(Parcel parcel) {
        return new PERecordedThumbnail(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public PERecordedThumbnail[] newArray(int size) {
        return new PERecordedThumbnail[size];
    }
}
