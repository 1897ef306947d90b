/*
 * Parcelable creator for CalendarData: it rebuilds an instance through CalendarData's parcel
 * constructor and makes arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.discover.services.calendar.CalendarData;

/**
 * CalendarDataCreator
 */
public final class CalendarDataCreator implements Parcelable.Creator<CalendarData> {
    @Override
    public CalendarData createFromParcel(Parcel in) {
        return new CalendarData(in);
    }

    @Override
    public CalendarData[] newArray(int size) {
        return new CalendarData[size];
    }
}
