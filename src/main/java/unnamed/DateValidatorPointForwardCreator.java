/*
 * Recreates a DateValidatorPointForward from a parcel by reading a single long, so the writing
 * side must put exactly that long first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.DateValidatorPointForward;

public final class DateValidatorPointForwardCreator implements Parcelable.Creator<DateValidatorPointForward> {
    @Override
    public DateValidatorPointForward createFromParcel(Parcel parcel) {
        return new DateValidatorPointForward(parcel.readLong());
    }

    @Override
    public DateValidatorPointForward[] newArray(int i) {
        // The slots start null; nothing is read from a parcel here.
        return new DateValidatorPointForward[i];
    }
}
