/*
 * Grid adapter that lays out one month as day cells, with leading positions and anything past the
 * last day position hidden. getItem maps a position to the timestamp month.a gives for that day
 * number, and getView uses it to pick a style. The style is invalid if the constraints reject the
 * day, selected if any selected time falls on the same day start, today on an exact match with
 * today's time, and the regular day style otherwise. Styles are built on the first getView call
 * from that parent's context and then shared by all cells.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R$layout;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.Month;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class CalendarMonthAdapter2 extends BaseAdapter
{
    /**
     * Field 4 of java.util.Calendar is WEEK_OF_MONTH, so this holds the most weeks any month can
     * span in the UTC calendar.
     */
    public static final int MAX_WEEKS_PER_MONTH = CalendarUtils.getUtcCalendar().getMaximum(4);

    public final CalendarConstraints constraints;

    /**
     * Stays null until the first getView call creates it.
     */
    public CalendarStyles dayStyles;

    public final Month month;

    public final DateSelector<?> selector;

    public CalendarMonthAdapter2(Month month, DateSelector<?> calendarSelector, CalendarConstraints calendarConstraints)
    {
        this.month = month;
        this.selector = calendarSelector;
        constraints = calendarConstraints;
    }

    public int getLeadingDays()
    {
        return month.s();
    }

    public int getLastPosition()
    {
        // With month.s() = 3 and month.f = 30 this gives 32, so positions 3 through 32 carry days.
        return (month.s() + month.f) - 1;
    }

    @Override
    public int getCount()
    {
        int i = month.f;
        // Cells are the leading positions plus month.f, e.g. 3 + 30 = 33.
        return getLeadingDays() + i;
    }

    @Override
    public long getItemId(int i)
    {
        // Integer division by month.e makes positions share an id in runs of that length, e.g.
        // with month.e equal to 7, positions 7 to 13 all give 1.
        return i / month.e;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        Context context = viewGroup.getContext();
        if (dayStyles == null)
        {
            dayStyles = new CalendarStyles(context);
        }
        TextView textView = (TextView) view;
        // A recycled view is reused as is, and only a null view triggers inflation.
        if (view == null)
        {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.mtrl_calendar_day, viewGroup, false);
        }
        // A negative offset marks a leading blank cell, and an offset of month.f or more falls
        // past the last day.
        final int dayOffset = position - getLeadingDays();
        if (dayOffset >= 0)
        {
            Month month = this.month;
            if (dayOffset < month.f)
            {
                // Day numbers are 1-based, so with 3 leading positions, position 5 gives offset 2
                // and shows "3".
                final int dayNumber = dayOffset + 1;
                textView.setTag(month);
                textView.setText(String.valueOf(dayNumber));
                final long dayTime = this.month.a(dayNumber);
                // When month.d matches that of Month.r(), the accessibility text uses the
                // month-day format; otherwise it uses the year-month-day format.
                if (this.month.d == Month.r().d)
                {
                    Locale locale = Locale.getDefault();
                    int sdkInt = Build.VERSION.SDK_INT;
                    textView.setContentDescription(CalendarUtils.getMonthDayFormat(locale).format(new Date(dayTime)));
                }
                else
                {
                    Locale locale = Locale.getDefault();
                    int sdkInt = Build.VERSION.SDK_INT;
                    textView.setContentDescription(CalendarUtils.getYearMonthDayFormat(locale).format(new Date(dayTime)));
                }
                textView.setVisibility(View.VISIBLE);
                textView.setEnabled(true);
            }
            else
            {
                textView.setVisibility(View.GONE);
                textView.setEnabled(false);
            }
        }
        else
        {
            textView.setVisibility(View.GONE);
            textView.setEnabled(false);
        }
        // getItem returns null outside the day range, so blank cells keep the hidden, disabled
        // state set above and get no style.
        Long item = getItem(position);
        if (item != null)
        {
            // Days the constraints reject are disabled and given the invalid style below.
            if (constraints.r().a(item))
            {
                textView.setEnabled(true);
                Iterator<Long> iterator = selector.k().iterator();
                long selectedTime;
                // Selected days get the selected style; otherwise today or a regular day style.
                do
                {
                    if (!iterator.hasNext())
                    {
                        // Today is matched by exact milliseconds against the item, not by day
                        // start.
                        if (CalendarUtils.getTodayCalendar().getTimeInMillis() == item.longValue())
                        {
                            dayStyles.todayStyle.applyTo(textView);
                            return textView;
                        }
                        dayStyles.dayStyle.applyTo(textView);
                        return textView;
                    }
                    selectedTime = iterator.next().longValue();
                }
                while (CalendarUtils.getDayStart(item.longValue()) != CalendarUtils.getDayStart(selectedTime));
                dayStyles.selectedStyle.applyTo(textView);
                return textView;
            }
            textView.setEnabled(false);
            dayStyles.invalidStyle.applyTo(textView);
        }
        return textView;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public Long getItem(int i)
    {
        // Only positions from month.s() to getLastPosition() inclusive map to a day, e.g. with
        // month.s() = 3, position 3 maps to day 1 and position 2 to null.
        if (i >= this.month.s() && i <= getLastPosition())
        {
            Month month = this.month;
            return month.a((i - month.s()) + 1);
        }
        return null;
    }
}
