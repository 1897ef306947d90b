/*
 * Click listener that takes the value from calendar.h().K(), subtracts one, and passes the
 * adapter's month at that index to calendar.a.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

public class CalendarNavClickListener implements View.OnClickListener {
    public final CalendarMonthAdapter adapter;
    public final MaterialCalendar calendar;

    public CalendarNavClickListener(MaterialCalendar calendar, CalendarMonthAdapter adapter) {
        this.adapter = adapter;
        this.calendar = calendar;
    }

    public void onClick(View view) {
        int position = this.calendar.h().K() - 1;
        // A result below zero, for example from a value of 0, leaves the calendar untouched.
        if (position >= 0) {
            this.calendar.a(this.adapter.getMonth(position));
        }

    }
}
