/*
 * Content observer that clears the calendar card view's data on every reported change; callbacks
 * arrive through the handler passed to the constructor.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.huawei.discover.services.calendar.view.CalendarCardView;

/**
 * 日历数据变化
 */

public class CalendarDataCallback extends ContentObserver {

    public final CalendarCardView calendarView;

    public CalendarDataCallback(CalendarCardView calendarCardView, Handler handler) {
        super(handler);
        this.calendarView = calendarCardView;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // Clears the data whatever the selfChange flag or changed URI is.
        calendarView.clearData();
    }
}
