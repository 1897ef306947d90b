/*
 * Binds calendar to-do rows. convert resets the recycled row and works out from the wall clock
 * whether the event has not started, is running or has finished. It then compares the event's
 * begin and end with a 24-hour window starting at the task's time, picking one of four cases that
 * decide which of begin time, end time and all-day text appear. Title and location are filled only
 * for those cases, and finished events take the finished style and color.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.discover.services.R;
import com.huawei.discover.services.calendar.CalendarInfo;
import com.huawei.discover.services.calendar.model.CalendarTask;

import java.util.ArrayList;
import java.util.Date;

public class CalendarTodoAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Read while binding; it only affects rows that match one of the four display cases.
     */
    public boolean limitTitleLines;

    /**
     * 构造方法.
     */
    public CalendarTodoAdapter() {
        // Rows inflate services_calendar_todo_layout and the list starts empty; convert casts
        // every item to CalendarTask, so any other item type throws ClassCastException.
        super(R.layout.services_calendar_todo_layout, new ArrayList<>());
    }

    @Override
    public void convert(final BaseViewHolder holder, final Object item) {
        CalendarTask calendarTask = (CalendarTask) item;
        CalendarInfo calendarInfo = calendarTask.getCalendarInfo();
        long timeMillisecond = calendarTask.getTime();
        long endTime = calendarInfo.getEndTime();
        long beginTime = calendarInfo.getTime();
        // One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, computed in int well below
        // its limit, then added to the task time T.
        long nextTime = timeMillisecond + 1000 * 60 * 60 * 24;
        TextView beginTimeTv = holder.getView(R.id.id_calendar_todo_item_begin_time);
        TextView endTimeTv = holder.getView(R.id.id_calendar_todo_item_end_time);
        TextView dayTv = holder.getView(R.id.id_calendar_todo_item_all_day_text);
        TextView beginText = holder.getView(R.id.id_calendar_todo_item_begin_text);
        TextView endText = holder.getView(R.id.id_calendar_todo_item_end_text);
        // A recycled row starts again from the layout: no time, all-day text, title or location
        // shown, one title line, and the look of an event that has not finished.
        TextView titleView = holder.getView(R.id.id_calendar_todo_item_title);
        TextView locationView = holder.getView(R.id.id_calendar_todo_item_location);
        for (TextView textView : new TextView[] {beginTimeTv, endTimeTv, dayTv, titleView}) {
            textView.setTextAppearance(R.style.services_calendar_todo_text);
            textView.setVisibility(View.GONE);
        }
        for (TextView textView : new TextView[] {beginText, endText}) {
            textView.setTextAppearance(R.style.services_calendar_todo_hint);
            textView.setVisibility(View.GONE);
        }
        locationView.setTextAppearance(R.style.services_text_secondary);
        locationView.setVisibility(View.GONE);
        titleView.setMaxLines(1);
        holder.getView(R.id.id_calendar_todo_item_color_view).setBackgroundResource(R.color.services_calendar_event_color);
        // Status uses the current clock, not the window: a time equal to begin or end counts as
        // PROCESSING, and only FINISHED changes styling below.
        long currentTime = System.currentTimeMillis();
        CalendarTodoStatus.Status status;
        if (currentTime < beginTime) {
            status = CalendarTodoStatus.Status.HAS_NOT_STARTED;
        } else if (currentTime > endTime) {
            status = CalendarTodoStatus.Status.FINISHED;
        } else {
            status = CalendarTodoStatus.Status.PROCESSING;
        }
        // 判断结束时间 就显示结束时间
        boolean isEndTime = beginTime < timeMillisecond && endTime > timeMillisecond && endTime < nextTime;
        if (isEndTime) {
            endTimeTv.setText(FileUtils.formatDate(new Date(endTime), ""));
            endTimeTv.setVisibility(View.VISIBLE);
            endText.setVisibility(View.VISIBLE);
        }
        // 判断全天
        boolean currentDay = beginTime <= timeMillisecond && endTime >= nextTime;
        if (currentDay) {
            dayTv.setVisibility(View.VISIBLE);
        }
        // 第二天结束 显示开始时间
        boolean isBegin =  beginTime > timeMillisecond && beginTime < nextTime && endTime > nextTime ;
        if (isBegin) {
            beginTimeTv.setText(FileUtils.formatDate(new Date(beginTime), ""));
            beginTimeTv.setVisibility(View.VISIBLE);
            beginText.setVisibility(View.VISIBLE);
        }

        // Starts and ends inside the window, e.g. begin T + 3 h, end T + 5 h: both times show,
        // without their labels.
        boolean isNextDay = beginTime > timeMillisecond && beginTime < nextTime && endTime <= nextTime;
        if (isNextDay) {
            beginTimeTv.setText(FileUtils.formatDate(new Date(beginTime), ""));
            endTimeTv.setText(FileUtils.formatDate(new Date(endTime), ""));
            beginTimeTv.setVisibility(View.VISIBLE);
            endTimeTv.setVisibility(View.VISIBLE);
        }
        // When no case matches, the row keeps its reset look: every text view stays hidden and
        // only the color bar shows.
        if (isEndTime || currentDay || isBegin || isNextDay) {
            if (status == CalendarTodoStatus.Status.FINISHED) {
                beginTimeTv.setTextAppearance(R.style.services_calendar_finished_style);
                endTimeTv.setTextAppearance(R.style.services_calendar_finished_style);
                dayTv.setTextAppearance(R.style.services_calendar_finished_style);
                beginText.setTextAppearance(R.style.services_calendar_finished_style);
                endText.setTextAppearance(R.style.services_calendar_finished_style);
            }
            boolean limitTwoLines = limitTitleLines;
            TextView titleTv = holder.getView(R.id.id_calendar_todo_item_title);
            String title = calendarInfo.getTitle();
            View colorTv = holder.getView(R.id.id_calendar_todo_item_color_view);
            if (title != null && !title.isEmpty()) {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }
            TextView locationTv = holder.getView(R.id.id_calendar_todo_item_location);
            String location = calendarInfo.getAddress();
            // Without a location the title may wrap to two lines; with one, the location line
            // shows and the title stays at one line unless limitTitleLines is true.
            if (location == null || location.isEmpty()) {
                titleTv.setMaxLines(2);
            } else {
                locationTv.setText(location);
                locationTv.setVisibility(View.VISIBLE);
            }
            if (limitTwoLines) {
                titleTv.setMaxLines(2);
            }
            // The time views were restyled above; here the color bar, title and location switch to
            // the finished color and style.
            if (status == CalendarTodoStatus.Status.FINISHED) {
                colorTv.setBackgroundResource(R.color.services_calendar_finished_color);
                titleTv.setTextAppearance(R.style.services_calendar_finished_style);
                locationTv.setTextAppearance(R.style.services_calendar_finished_style);
            }
        }
    }
}
