/*
 * On click, adds one to a value read from the calendar and shows the adapter's month for that
 * index only while it stays below the bound from the calendar's adapter.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

public class MonthNavigationClickListener implements View.OnClickListener {
  public final MaterialCalendar calendar;

  public final CalendarMonthAdapter adapter;

  public MonthNavigationClickListener(MaterialCalendar calendar, CalendarMonthAdapter adapter) {
    this.calendar = calendar;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    int i = calendar.h().H() + 1;
    if (i < MaterialCalendar.a(calendar).getAdapter().a())
      calendar.a(adapter.getPageMonth(i));
  }
}
