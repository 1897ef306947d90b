/*
 * Supplies the weekday header cells for a Material calendar grid, one TextView per day of the
 * week. The cells are ordered so the first column is the calendar's first day of the week. The
 * shared Calendar fixes the day count and start day at construction, and getView mutates that same
 * Calendar for every cell to look up its labels. The visible label uses a narrow or short name,
 * while the content description uses the long name.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

public class DayOfWeekAdapter extends BaseAdapter {
    /**
     * Calendar.NARROW_FORMAT (4) on API 26 and above, otherwise Calendar.SHORT (1).
     */
    public static final int DAY_NAME_STYLE = Build.VERSION.SDK_INT >= 26 ? 4 : 1;
    public final int daysInWeek;
    public final int firstDayOfWeek;
    public final Calendar calendar = CalendarUtils.getCalendar();

    public DayOfWeekAdapter() {
        // getMaximum(Calendar.DAY_OF_WEEK), which is 7 for a Gregorian calendar.
        this.daysInWeek = this.calendar.getMaximum(7);
        this.firstDayOfWeek = this.calendar.getFirstDayOfWeek();
    }


    public int getCount() {
        return this.daysInWeek;
    }

    public Object getItem(int position) {
        // Positions past the last day return null rather than throwing. Valid positions return the
        // Calendar day constant, boxed as an Integer.
        return position >= this.daysInWeek ? null : Integer.valueOf(this.getCalendarDay(position));
    }

    public long getItemId(int position) {
        // Every item shares the id 0.
        return 0L;
    }

    @SuppressLint({"WrongConstant"})
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView dayOfWeekView = (TextView)convertView;

        // Inflates a new cell only when no recycled view is offered.
        if (convertView == null) {
            dayOfWeekView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }

        // Moves the shared calendar to this cell's weekday before both display names are read from
        // it.
        this.calendar.set(Calendar.DAY_OF_WEEK, this.getCalendarDay(position));
        dayOfWeekView.setText(this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, DAY_NAME_STYLE, Locale.getDefault()));
        dayOfWeekView.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return dayOfWeekView;
    }

    /**
     * Maps a column to a Calendar day constant by offsetting from the first day and wrapping once.
     * With firstDayOfWeek 2 (Monday) and 7 days, position 6 gives 8, which wraps to 1 (Sunday).
     * This holds for positions 0 to daysInWeek - 1.
     */
    public final int getCalendarDay(int position) {
        int ret = position + this.firstDayOfWeek;
        return ret > this.daysInWeek ? ret - this.daysInWeek : ret;
    }
}
