package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.Iterator;

public class CalendarDayClickListener implements AdapterView.OnItemClickListener {

    public final CalendarMonthAdapter presenter;
    public final MaterialCalendarGridView gridView;

    public CalendarDayClickListener(CalendarMonthAdapter presenter, MaterialCalendarGridView gridView) {
        this.presenter = presenter;
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CalendarMonthAdapter2 adapter = this.gridView.getAdapter();

        // Both bounds are inclusive and anything outside them is ignored; e.g. with 3 leading
        // days, position 2 does nothing and position 3 is the first day handled.
        if ((position >= adapter.getLeadingDays() && position <= adapter.getLastPosition())) {
            MaterialCalendar.b dayClickListener = this.presenter.dayClickListener;
            long dateMillis = gridView.getAdapter().getItem(position);
            // The presenter's listener must be a CalendarDayClickHandler, otherwise this cast
            // throws ClassCastException.
            CalendarDayClickHandler handler = (CalendarDayClickHandler) dayClickListener;

            if (MaterialCalendar.b(handler.calendar).r().a(dateMillis)) {
                MaterialCalendar.c(handler.calendar).b(dateMillis);
                for (Iterator iterator = handler.calendar.a_3.iterator(); iterator.hasNext();) {
                    Sink sink = (Sink) iterator.next();
                    sink.accept(MaterialCalendar.c(handler.calendar).m());
                }

                MaterialCalendar.a(handler.calendar).getAdapter().a_3.b();
                // The second grid is refreshed only when that lookup is non-null, while the first
                // is refreshed unconditionally.
                if (MaterialCalendar.d(handler.calendar) != null) {
                    MaterialCalendar.d(handler.calendar).getAdapter().a_3.b();
                }

            }
        }
    }
}
