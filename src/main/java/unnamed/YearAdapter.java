/*
 * Creates and binds year text views for a RecyclerView in a MaterialCalendar. Each position maps
 * to a year by adding an offset read from calendar.d().v().d, and positionForYear reverses that
 * mapping. Binding sets the year text and its accessibility description, picks a style, and
 * attaches a click listener that carries the year.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R$layout;
import com.google.android.material.R$string;
import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

public class YearAdapter extends RecyclerView.a {
    public final MaterialCalendar<?> calendar;

    public YearAdapter(MaterialCalendar<?> materialCalendar) {
        super();
        this.calendar = materialCalendar;
    }

    @Override
    public int a() {
        return this.calendar.d().w();
    }

    @Override
    public void b(RecyclerView.w viewHolder, int position) {
        YearAdapter.YearViewHolder holder = (YearAdapter.YearViewHolder)viewHolder;
        // Example: with an offset of 1990, position 5 binds year 1995, and positionForYear(1995)
        // returns 5.
        int year = position + this.calendar.d().v().d;
        String description = holder.yearText.getContext().getString(R$string.mtrl_picker_navigate_to_year_description);
        // Formats the digits with the default locale.
        holder.yearText.setText(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(year)}));
        holder.yearText.setContentDescription(String.format(description, new Object[]{Integer.valueOf(year)}));
        CalendarStyles styles = this.calendar.e();
        Calendar cal = CalendarUtils.getTodayCalendar();
        // cal.get(1) is Calendar.YEAR; today's year gets the todayYear style, and any other year
        // gets the plain year style.
        CalendarItemStyle style = cal.get(1) == year ? styles.todayYear : styles.year;
        Iterator iterator = this.calendar.g().k().iterator();
        // Any selection timestamp falling in this year switches the style to selectedYear, so a
        // selection wins over today; cal is reused here only after the today comparison is done.
        while(iterator.hasNext()) {
            Long selection = (Long)iterator.next();
            cal.setTimeInMillis(((long)selection));
            if(cal.get(1) == year) {
                style = styles.selectedYear;
            }
        }
        style.styleItem(holder.yearText);
        holder.yearText.setOnClickListener(new MonthClickListener(this, year));
    }

    /**
     * Inverse of the mapping used in binding; years before the offset give negative positions.
     */
    public int positionForYear(int year) {
        return year - this.calendar.d().v().d;
    }

    @Override
    public RecyclerView.w b(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent so the RecyclerView can attach the view itself;
        // the cast requires the layout's root to be a TextView.
        return new YearAdapter.YearViewHolder(((TextView)LayoutInflater.from(parent.getContext()).inflate(R$layout.mtrl_calendar_year, parent, false)));
    }

    public static class YearViewHolder extends RecyclerView.w {
        public final TextView yearText;

        public YearViewHolder(TextView view) {
            super(view);
            this.yearText = view;
        }
    }

}
