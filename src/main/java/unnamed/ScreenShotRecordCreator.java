/*
 * Parcelable creator for PEScreenShotRecord, delegating to its parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEScreenShotRecord;

/**
 * Rebuilds PEScreenShotRecord objects from a Parcel.
 */
public final class ScreenShotRecordCreator implements Parcelable.Creator<PEScreenShotRecord> {
    @Override
    public PEScreenShotRecord createFromParcel(Parcel parcel) {
        // That constructor must read the fields in the order they were written.
        return new PEScreenShotRecord(parcel);
    }

    @Override
    public PEScreenShotRecord[] newArray(int size) {
        return new PEScreenShotRecord[size];
    }
}
