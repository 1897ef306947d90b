/*
 * Binds each CalendarTab in the list to one day cell: weekday label, day of month, selected
 * highlight and a dot for days with events. The list starts empty and is filled through the base
 * adapter. getSelectedTab scans the same data.
 */
package unnamed;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.discover.services.R;
import com.huawei.discover.services.calendar.model.CalendarTab;

import java.util.ArrayList;
import java.util.Date;

/**
 * 日历卡片的日期栏：每天一格，显示星期和日期，选中的一格高亮，有日程的一天带圆点
 */
public class CalendarTabAdapter extends BaseQuickAdapter<CalendarTab, BaseViewHolder> {
    public CalendarTabAdapter() {
        super(R.layout.services_calendar_tab_item, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, CalendarTab tab) {
        Date date = new Date(tab.getTabTime());
        TextView weekView = holder.getView(R.id.id_calendar_tab_week);
        TextView dayView = holder.getView(R.id.id_calendar_tab_day);
        // Today's tab shows a localized "today" string in place of the short weekday name from
        // pattern EEE, such as "Mon".
        weekView.setText(tab.isToday()
                ? getContext().getString(R.string.services_calendar_today) : FileUtils.formatDate(date, "EEE"));
        dayView.setText(FileUtils.formatDate(date, "d"));
        dayView.setSelected(tab.isSelect());
        // The dot shows only when the task list is non-null and non-empty.
        holder.setVisible(R.id.id_calendar_tab_dot, tab.getCalendarTask() != null && !tab.getCalendarTask().isEmpty());
    }

    /**
     * The selected tab, or null when none is.
     */
    public CalendarTab getSelectedTab() {
        // If several tabs are marked selected, the first in list order is returned.
        for (CalendarTab tab : getData()) {
            if (tab.isSelect()) {
                return tab;
            }
        }
        return null;
    }
}
