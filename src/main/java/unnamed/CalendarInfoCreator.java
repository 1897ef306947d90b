/*
 * Rebuilds CalendarInfo objects from a Parcel for Android's Parcelable mechanism. All field
 * reading is handed to the CalendarInfo(Parcel) constructor, and newArray only allocates an empty
 * typed array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.discover.services.calendar.CalendarInfo;

/**
 *
 * CalendarInfoCreator
 *
 */

public final class CalendarInfoCreator implements Parcelable.Creator<CalendarInfo> {
    /**
     * CalendarInfoCreator
     *
     * @param in in
     *
     */
    @Override
    public CalendarInfo createFromParcel(Parcel in) {
        return new CalendarInfo(in);
    }

    /**
     * CalendarInfoCreator
     *
     * @param size size
     *
     */
    @Override
    public CalendarInfo[] newArray(int size) {
        return new CalendarInfo[size];
    }
}
