/*
 * Orders calendar entries by ascending start time, then ascending end time, then descending type,
 * and logs each decision under one tag; the raw Comparator casts both arguments from Object.
 */
package unnamed;

import com.huawei.discover.services.calendar.CalendarInfo;

import java.util.Comparator;

public final class CalendarEventComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        CalendarInfo first = (CalendarInfo)o1;
        CalendarInfo second = (CalendarInfo)o2;
        if ((null == first) || (null == second))
        {
            Logger2.debug("CalendarManager", "getCalendarData sort error null");
            // Nulls sort after non-null entries: (null, x) gives 1, (x, null) gives -1, and two
            // nulls give 0.
            return (first == second) ? 0 : ((null == first) ? 1 : -1);
        }
        if (first.getTime() > second.getTime())
        {
            Logger2.debug("CalendarManager", "getCalendarData sort getRealStartTime 1");
            return 1;
        }
        if (first.getTime() < second.getTime())
        {
            Logger2.debug("CalendarManager", "getCalendarData sort getRealStartTime -1");
            return -1;
        }
        if (first.getEndTime() > second.getEndTime())
        {
            Logger2.debug("CalendarManager", "getCalendarData sort getRealEndTime 1");
            return 1;
        }
        if (first.getEndTime() < second.getEndTime())
        {
            Logger2.debug("CalendarManager", "getCalendarData sort getRealEndTime -1");
            return -1;
        }
        // Type order is reversed, so an entry of type 3 sorts before one of type 1 (returns -1).
        if (first.getType() > second.getType())
        {
            Logger2.debug("CalendarManager", "getCalendarData sort getEventId -1");
            return -1;
        }
        if (first.getType() < second.getType())
        {
            Logger2.debug("CalendarManager", "getCalendarData sort getEventId 1");
            return 1;
        }
        // Entries equal on start, end and type compare as equal.
        Logger2.debug("CalendarManager", "getCalendarData sort error, event id impossible to be the same");
        return 0;
    }
}
