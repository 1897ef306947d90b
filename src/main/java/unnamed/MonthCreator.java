/*
 * Rebuilds a Month from a parcel by reading two ints and handing them to Month.a. newArray returns
 * typed Month arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.Month;

public final class MonthCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        // Java evaluates arguments left to right, so the first int in the parcel becomes the first
        // argument of Month.a.
        return Month.a(source.readInt(), source.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return new Month[size];
    }
}
