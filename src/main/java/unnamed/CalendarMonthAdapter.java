/*
 * Pages whole months of a date picker in a RecyclerView. Each position turns into a Month through
 * the constraints, and each page is a title plus a MaterialCalendarGridView. The constructor
 * checks the page order, precomputes a fixed page height and turns on stable ids.
 * onCreateViewHolder picks the layout mode from MaterialDatePicker.b, and onBindViewHolder reuses
 * or replaces the grid's MonthGridAdapter. Day clicks on a grid reach the adapter through a
 * CalendarDayClickListener built for that grid on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.Month;

/**
 * Plain RecyclerView.Adapter. The holder is cast to MonthViewHolder in onBindViewHolder, so only
 * holders from onCreateViewHolder may be bound here.
 */
public class CalendarMonthAdapter extends RecyclerView.Adapter {

    public final CalendarConstraints constraints;
    public final DateSelector<?> dateSelector;
    public final MaterialCalendar.b dayClickListener;
    /**
     * Pixel height given to every page when MaterialDatePicker.b is true. It is computed once in
     * the constructor, so a configuration change needs a new adapter.
     */
    public final int monthHeight;

    /**
     * Caches the title and grid views of one inflated month page. The boolean decides whether the
     * title stays visible.
     */
    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        public final TextView monthTitle;
        public final MaterialCalendarGridView monthGrid;

        public MonthViewHolder(LinearLayout linearLayout, boolean z) {
            super(linearLayout);
            this.monthTitle = (TextView) linearLayout.findViewById(R.id.month_title);
            View titleView = this.monthTitle;
            ViewAccessibilityCompat.AccessibilityProperty headingProperty = ViewAccessibilityCompat.headingProperty();
            Boolean isHeading = true;
            // Marks the month title as an accessibility heading
            if (headingProperty.isFrameworkAvailable()) {
                headingProperty.frameworkSet(titleView, isHeading);
            } else {
                headingProperty.isExtrasAvailable();
                // Without framework support, the heading flag is stored as a view tag only when
                // shouldUpdate reports a change. An accessibility delegate is ensured first so the
                // tag is honoured, then the state change is announced.
                if (headingProperty.shouldUpdate(headingProperty.get(titleView), isHeading)) {
                    ViewAccessibilityCompat.ensureAccessibilityDelegate(titleView);
                    titleView.setTag(headingProperty.tagKey, isHeading);
                    ViewAccessibilityCompat.notifyAccessibilityStateChanged(titleView, 0);
                }
            }
            this.monthGrid = (MaterialCalendarGridView) linearLayout.findViewById(R.id.month_grid);
            // 8 is View.GONE. A hidden title takes no space, so the grid fills the page.
            if (!z) {
                this.monthTitle.setVisibility(8);
            }
        }
    }

    public CalendarMonthAdapter(Context context, DateSelector<?> selector, CalendarConstraints calendarConstraints, MaterialCalendar.b listener) {
        Month firstPage = calendarConstraints.v();
        Month lastPage = calendarConstraints.s();
        Month currentPage = calendarConstraints.u();
        // Requires firstPage <= currentPage <= lastPage by Month.compareTo and throws
        // IllegalArgumentException otherwise. No field is set before either check passes.
        if (firstPage.compareTo(currentPage) > 0) {
            throw new IllegalArgumentException("firstPage cannot be after currentPage");
        } else if (currentPage.compareTo(lastPage) <= 0) {
            // For example, if MAX_WEEKS_PER_MONTH were 6 and MaterialCalendar.a returned 40, the
            // height would be 6 * 40 = 240. When MaterialDatePicker.b is true one more unit is
            // added, giving 280.
            this.monthHeight = (MonthGridAdapter.MAX_WEEKS_PER_MONTH * MaterialCalendar.a(context)) + (MaterialDatePicker.b(context) ? MaterialCalendar.a(context) : 0);
            this.constraints = calendarConstraints;
            this.dateSelector = selector;
            this.dayClickListener = listener;
            // Stable ids come from getItemId, which lets RecyclerView keep a page's views matched
            // to its month across data changes.
            super.setHasStableIds(true);
        } else {
            throw new IllegalArgumentException("currentPage cannot be after lastPage");
        }
    }

    /**
     * getMonth, getPosition and getItemId all resolve against the same constraints.v() month, so
     * they stay consistent only while constraints is unchanged.
     */
    public Month getMonth(int i) {
        return this.constraints.v().b(i);
    }

    public int getPosition(Month month) {
        return this.constraints.v().b(month);
    }

    @Override
    public int getItemCount() {
        return this.constraints.t();
    }

    @Override
    public long getItemId(int i) {
        return this.constraints.v().b(i).u();
    }

    /**
     * Binding sets the title from the month, then decides whether the grid's existing adapter can
     * be kept.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MonthViewHolder monthViewHolder = (MonthViewHolder) viewHolder;
        Month month = this.constraints.v().b(i);
        monthViewHolder.monthTitle.setText(month.t());
        MaterialCalendarGridView materialCalendarGridView = (MaterialCalendarGridView) monthViewHolder.monthGrid.findViewById(R.id.month_grid);
        // A new MonthGridAdapter is built only when the grid has none or holds a different month.
        // Rebinding the same month just refreshes it, which keeps selection changes visible
        // without recreating the adapter.
        if (materialCalendarGridView.getAdapter() == null || !month.equals(materialCalendarGridView.getAdapter().month)) {
            MonthGridAdapter monthGridAdapter = new MonthGridAdapter(month, this.dateSelector, this.constraints);
            materialCalendarGridView.setNumColumns(month.e);
            materialCalendarGridView.setAdapter(monthGridAdapter);
        } else {
            materialCalendarGridView.getAdapter().notifyDataSetChanged();
        }
        // The listener is replaced on every bind, so it always refers to the grid's current
        // adapter.
        materialCalendarGridView.setOnItemClickListener(new CalendarDayClickListener(this, materialCalendarGridView));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView attaches the view itself.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_month_labeled, viewGroup, false);
        // Only in this mode is the page forced to match the parent's width (-1) and monthHeight,
        // with the title shown. Otherwise the inflated layout params stand and the title is
        // hidden.
        if (MaterialDatePicker.b(viewGroup.getContext())) {
            linearLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, this.monthHeight));
            return new MonthViewHolder(linearLayout, true);
        }
        return new MonthViewHolder(linearLayout, false);
    }
}
