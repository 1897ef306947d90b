/*
 * Wraps one CalendarInfo for the task board, together with the fold flag. The time field holds the
 * start of the tab day the event was listed under, not the event's own start.
 */
package com.huawei.discover.services.calendar.model;

import androidx.annotation.Keep;

import com.huawei.discover.services.calendar.CalendarInfo;

@Keep
public class CalendarTask {

    public boolean fold;
    public CalendarInfo calendarInfo;

    public long time;

    public boolean isFold() {
        return this.fold;
    }

    public long getTime() {
        return this.time;
    }

    public CalendarInfo getCalendarInfo() {
        return this.calendarInfo;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setCalendarInfo(CalendarInfo calendarInfo) {
        this.calendarInfo = calendarInfo;
    }
}
