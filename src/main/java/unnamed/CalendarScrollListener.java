/*
 * Keeps a MaterialCalendar's shown month and its toggle button's label in step with scrolling of
 * the month list, and reads the label aloud for accessibility when scrolling stops.
 */
package unnamed;

import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialCalendar;

public class CalendarScrollListener extends RecyclerView.n {
  public final CalendarMonthAdapter adapter;

  public final MaterialButton toggleButton;

  public final MaterialCalendar calendar;

  public CalendarScrollListener(MaterialCalendar materialCalendar, CalendarMonthAdapter calendarMonthAdapter, MaterialButton materialButton) {
    this.calendar = materialCalendar;
    this.adapter = calendarMonthAdapter;
    this.toggleButton = materialButton;
  }


  @Override
  public void a(RecyclerView recyclerView, int newState) {
    // State 0 is RecyclerView's idle state, so the announcement fires once when a scroll settles,
    // not on every frame.
    if (newState == 0) {
      CharSequence charSequence = this.toggleButton.getText();
      int sdkInt = Build.VERSION.SDK_INT;
      recyclerView.announceForAccessibility(charSequence);
    }
  }


  @Override
  public void a(RecyclerView recyclerView, int dx, int dy) {
    int montFirstVisible;
    // The index source depends on whether dx is negative; the index picks the calendar's month
    // and, added to the start month, the label, so index 3 from January reads April.
    montFirstVisible = dx < 0 ? this.calendar.h().H() : this.calendar.h().K();
    MaterialCalendar.a(this.calendar, this.adapter.getMonth(montFirstVisible));
    toggleButton.setText(this.adapter.constraints.getStartMonth().plusMonths(montFirstVisible).getDisplayName());
  }
}
