/*
 * Models one day tab of the calendar card: tabTime is that day's midnight, calendarTask lists its
 * events, and isSelect marks the tab whose tasks are shown. @Keep stops the class and its members
 * from being removed or renamed by shrinking.
 */
package com.huawei.discover.services.calendar.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CalendarTab {
    public boolean isSelect;

    /**
     * 表示该时间表示的日历是否是当天
     */
    public boolean isToday;

    public long tabTime;

    public List<CalendarTask> calendarTask;

    public List<CalendarTask> getCalendarTask() {
        return this.calendarTask;
    }

    public long getTabTime() {
        return this.tabTime;
    }

    public boolean isToday() {
        return this.isToday;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setCalendarTask(List<CalendarTask> calendarTask) {
        this.calendarTask = calendarTask;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setTabTime(long tabTime) {
        this.tabTime = tabTime;
    }

    public void setToday(boolean today) {
        this.isToday = today;
    }

}
