/*
 * Reads calendar events for a time window from the Android calendar provider, sorts them and
 * caches the result per window. getCalendarData drives the whole path. It calls buildCalendarInfo,
 * isDuplicateEvent and fillTimeFields for each event row. It then expands reminder-style events
 * (those with no end time) through the Instances table, calling collectInstances for each instance
 * row. After that it drops events of hidden calendars and events whose extended properties mention
 * this app's package, and getCalendarDataForDay narrows a seven-day cached query to a single day.
 * The events URI comes from getCalendarUri, based on a system property and the installed
 * com.coloros.calendar version, and calendarCache keeps each window's list as first computed until
 * clearCache runs.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.calendar.CalendarData;
import com.huawei.discover.services.calendar.CalendarInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Usually reached through getInstance, but the public constructor also allows separate instances,
 * each with its own cache.
 */
public class CalendarManager {
    private static final String TAG = "CalendarManager";

    /**
     * Set by the first getInstance call; the Context passed on any later call is ignored.
     */
    public static CalendarManager instance;
    /**
     * Shared raw Comparator that orders each list just before it is stored in the cache.
     */
    public static Comparator sortComparator = new CalendarEventComparator();
    public Context context;
    /**
     * Maps a key of the form start_end, such as "1000_2000", to the list for that window. It is
     * insertion ordered and unbounded. The stored list is the same object returned to callers, so
     * a caller that changes a returned list also changes later cache hits.
     */
    public Map<String, ArrayList<CalendarInfo>> calendarCache;

    public CalendarManager(Context context) {
        this.context = context;

        calendarCache = new LinkedHashMap<String, ArrayList<CalendarInfo>>();
    }

    /**
     * Creates the singleton lazily under the class lock, so two concurrent first callers cannot
     * each build one.
     */
    public static synchronized CalendarManager getInstance(Context context) {
        if (instance == null) {
            instance = new CalendarManager(context);
        }

        return instance;
    }

    /**
     * Uses the com.coloros.calendar events URI only when isOppoRom is true and that package
     * reports versionCode 7001000 or higher; otherwise it uses the stock provider.
     * registerCalendarObserver repeats the same choice inline.
     */
    public final String getCalendarUri() {
        String calendarUri = (isOppoRom() && getColorOsCalendarVersion() >= 7001000)
                ? "content://com.coloros.calendar/events"
                : "content://com.android.calendar/events";

        return calendarUri;
    }

    /**
     * Returns 0 when the package is not installed, which keeps getCalendarUri on the stock URI.
     */
    public final int getColorOsCalendarVersion() {
        PackageManager manager = context.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = manager.getPackageInfo("com.coloros.calendar", 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.info(TAG, "getColorOsCalendarVersion, exception:" + e.getMessage());
        }

        return versionCode;
    }

    /**
     * Calls SystemProperties.get through reflection. Any reflection failure is logged and counts
     * as false; any non-null returned value counts as true.
     */
    public final boolean isOppoRom() {
        String opporom = null;
        try {
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class});
            opporom = (String)method.invoke(null, new Object[]{"ro.build.version.opporom"});
        } catch (IllegalAccessException | InvocationTargetException | ClassNotFoundException | NoSuchMethodException e) {
            Logger2.info(TAG, "isOppoRom, exception:" + e.getMessage());
        }

        return (opporom != null);
    }

    /**
     * Builds the list for the window [startDate, endDate) in milliseconds in five stages: event
     * query, reminder expansion through Instances, removal of events in hidden calendars, removal
     * by extended properties, then sort and cache. A null cursor or a failed event query returns
     * whatever was gathered so far without caching it, so the next call queries again.
     */
    public ArrayList<CalendarInfo> getCalendarData(long startDate, long endDate) {
        Logger2.info(TAG, "getCalendarData called");

        //from cache
        String key = startDate + "_" + endDate;
        // A hit returns the stored list object without querying, even if the provider has changed
        // since.
        if (calendarCache.containsKey(key)) {
            Logger2.info(TAG, "getCalendarData return cache");
            return calendarCache.get(key);
        }

        ArrayList<CalendarInfo> calendarDataList = new ArrayList(10);
        // The seven placeholders, bound in order from calendarWhereArgs, select four cases: events
        // starting inside the window; timed events starting before startDate and ending after it;
        // all-day events starting before startDate and ending after endDate; and events with no
        // dtend starting before endDate. Deleted rows are excluded.
        String whereClause = "((dtstart >= ? AND dtstart <  ? AND dtend IS NOT NULL) OR (dtstart <  ? AND dtend >  ? AND dtend IS NOT NULL AND allDay = 0)  OR (dtstart <  ? AND dtend >  ? AND dtend IS NOT NULL AND allDay = 1)  OR (dtstart <  ? AND dtend IS NULL)) AND (deleted = 0) ";
        String sortOrder = "dtstart";
        String[] calendarWhereArgs = { String.valueOf(startDate),
                String.valueOf(endDate), String.valueOf(startDate), String.valueOf(startDate),
                String.valueOf(startDate), String.valueOf(endDate), String.valueOf(endDate) };

        // Reminder events (null dtend) are parked here, with their _id in reminderIdList. They get
        // their times later from Instances rather than from fillTimeFields.
        ArrayList<CalendarInfo> reminderInfoList = new ArrayList(10);
        ArrayList<Integer> reminderIdList = new ArrayList(10);
        Cursor calendarCursor = null;
        // Holds one concatenated content key per accepted row, which isDuplicateEvent uses to skip
        // repeats.
        List<String> eventsIdList = new ArrayList(10);
        try {
            long beginTime = System.currentTimeMillis();
            calendarCursor = context
                    .getContentResolver()
                    .query(Uri.parse(getCalendarUri()), null,
                            whereClause, calendarWhereArgs, sortOrder);
            if (calendarCursor == null) {
                Logger2.warnMessage(TAG, "getCalendarData cursor is null");
                return calendarDataList;
            }

            Logger2.info(TAG, "getCalendarData query events time is "
                    + (System.currentTimeMillis() - beginTime)
                    + ", query calendar events count is " + calendarCursor.getCount());

            while (calendarCursor.moveToNext()) {
                // Rows whose mutators column names the contacts provider are skipped entirely.
                String mutators = calendarCursor.getString(calendarCursor.getColumnIndex("mutators"));
                if ("com.android.providers.contacts".equals(mutators)) {
                    continue;
                }

                // Duplicate rows are dropped before any CalendarInfo is built for them.
                if (isDuplicateEvent(calendarCursor, eventsIdList)) {
                    continue;
                }

                CalendarInfo calendarInfo = buildCalendarInfo(calendarCursor);
                // getType holds the event _id that buildCalendarInfo stored.
                int eventsId = calendarInfo.getType();
                // Only the first reminder per _id is parked. A later reminder row with the same
                // _id falls through to fillTimeFields and the main list.
                if (calendarInfo.isReminder() && !reminderIdList.contains(eventsId)) {
                    reminderInfoList.add(calendarInfo);
                    reminderIdList.add(eventsId);
                    continue;
                }

                fillTimeFields(calendarCursor, calendarInfo);
                calendarDataList.add(calendarInfo);
            }
        } catch (IllegalArgumentException | SecurityException e) {
            Logger2.error(TAG, "getCalendarData query Calendar Events database Failure");
            return calendarDataList;
        } catch (Exception e) {
            // Also catches anything else, including a null allDay value in buildCalendarInfo; the
            // partly filled list is returned and not cached.
            Logger2.error(TAG, "getCalendarData query Calendar Events database Failure Exception");
            return calendarDataList;
        } finally {
            if (calendarCursor != null) {
                calendarCursor.close();
            }
        }

        //from db Instances reminders
        if (reminderInfoList.size() > 0) {
            // Stays null unless the Instances query completes, so a failed query adds nothing to
            // the result.
            ArrayList<CalendarInfo> instancesDataList = null;
            // With reminder ids 12 and 15 this builds "(12,15)". The string is only tested for
            // being non-blank before the Instances query runs.
            StringBuilder eventsIdBuilder = new StringBuilder(16);
            eventsIdBuilder.append("(");
            Iterator iterator = reminderInfoList.iterator();
            while (iterator.hasNext()) {
                eventsIdBuilder.append(((CalendarInfo) iterator.next()).getType());
                eventsIdBuilder.append(",");
            }

            if (eventsIdBuilder.length() > 1) {
                eventsIdBuilder.deleteCharAt(eventsIdBuilder.length() - 1);
                eventsIdBuilder.append(")");
            }

            String selections = eventsIdBuilder.toString();
            if (!NetworkUtils.isAllWhitespace(selections)) {
                Cursor instancesCursor = null;
                // Bound in order to the six placeholders below, which select instances beginning
                // inside the window, beginning before it and ending after endDate, and beginning
                // before it and ending after startDate.
                String[] instancesWhereArgs = { String.valueOf(startDate),
                        String.valueOf(endDate),
                        String.valueOf(startDate),
                        String.valueOf(endDate),
                        String.valueOf(startDate),
                        String.valueOf(startDate) };

                String instancesWhereClause = "((begin >= ? AND begin < ? ) OR (begin < ? AND end > ? ) OR (begin < ? AND end> ? ))";

                // The Instances URI needs a begin and end in its path. The range 0 to
                // Long.MAX_VALUE expands every occurrence and leaves the narrowing to the where
                // clause.
                Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
                ContentUris.appendId(builder, 0L);
                ContentUris.appendId(builder, Long.MAX_VALUE);
                try {
                    instancesCursor = context.getContentResolver().query(
                            builder.build(), null, instancesWhereClause,
                            instancesWhereArgs, null);
                    // instancesIdList records which event ids already produced a kept occurrence,
                    // so collectInstances knows when to copy a reminder instead of reusing it.
                    instancesDataList = new ArrayList(10);
                    ArrayList<Integer> instancesIdList = new ArrayList(10);
                    while ((instancesCursor != null) && instancesCursor.moveToNext()) {
                        collectInstances(startDate, reminderInfoList, instancesCursor,
                                instancesIdList, instancesDataList);
                    }
                } catch (IllegalArgumentException | SecurityException e) {
                    Logger2.error(TAG, "getStartAndEndTime query Calendar Instances Failure");
                    // partial instances are discarded on failure
                    instancesDataList = null;
                } finally {
                    if (instancesCursor != null) {
                        instancesCursor.close();
                    }
                }
            }

            // Expanded occurrences join the timed events before the two filtering passes.
            if ((instancesDataList != null) && (instancesDataList.size() > 0)) {
                calendarDataList.addAll(instancesDataList);
            }
        }

        //remove events of invisible calendars
        if (calendarDataList.size() <= 0) {
            Logger2.info(TAG, "calendarInfoArrayList == null or calendarInfoArrayList.size() <= 0");
        } else {
            // Removal walks a copy by index, so deleting from calendarDataList does not shift the
            // positions still being read.
            ArrayList<CalendarInfo> calendarDataBackupList = new ArrayList(calendarDataList);
            // Binds visible = 0, so the cursor lists the ids of hidden calendars.
            String[] calendarsWhereArgs = { "0" };
            Cursor visibleCalendarCursor = null;
            try {
                visibleCalendarCursor = context.getContentResolver().query(
                        CalendarContract.Calendars.CONTENT_URI, null,
                        "visible = ?", calendarsWhereArgs, null);

                while ((visibleCalendarCursor != null) && visibleCalendarCursor.moveToNext()) {
                    String idStr = visibleCalendarCursor.getString(visibleCalendarCursor.getColumnIndex("_id"));
                    int n = calendarDataBackupList.size();
                    for (int i = 0; i < n; i++) {
                        CalendarInfo data = (CalendarInfo) calendarDataBackupList.get(i);
                        // getName holds the calendar_id set in buildCalendarInfo or copied in
                        // collectInstances, so events of the hidden calendar are removed here.
                        if (idStr.equals(data.getName())) {
                            calendarDataList.remove(data);
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
                Logger2.error(TAG, "IllegalArgumentException catched");
            } catch (SecurityException e) {
                Logger2.error(TAG, "SecurityException catched");
            } finally {
                if (visibleCalendarCursor != null) {
                    visibleCalendarCursor.close();
                }
            }
        }

        //remove events whose extended properties contain this app's package name
        if (calendarDataList.size() <= 0) {
            Logger2.warnMessage(TAG, "filterCalendarFromIntelligent: calendarInfoArrayList is empty or null.");
        } else {
            // whereValues holds one event id per list entry plus the LIKE pattern in the last
            // slot, so its length n is size + 1.
            int size = calendarDataList.size();
            int n = size + 1;
            String[] whereValues = new String[n];
            StringBuffer stringBuffer = new StringBuffer();

            Cursor intelligentCursor = null;
            // For three entries the loop yields "(event_id = ?) OR (event_id = ?) OR (event_id =
            // ?)". whereStr then wraps it and adds "AND (value LIKE ?)", with "%" + package name +
            // "%" bound last.
            for (int i = 0; i < size; i++) {
                whereValues[i] = String.valueOf(((CalendarInfo) calendarDataList.get(i)).getType());
                stringBuffer.append("(").append("event_id").append(" = ?)");
                if (i != size - 1) {
                    stringBuffer.append(" OR ");
                }
            }

            whereValues[size] = "%" + context.getPackageName() + "%";
            String whereStr = "(" + stringBuffer.toString() + ")"
                    + " AND " + "(" + "value" + " LIKE ?)";
            String[] values = { "event_id" };
            Set<Integer> intelligentEventIdSet = new HashSet();
            try {
                Logger2.info(TAG, "filterCalendarFromIntelligent start.");
                long beginTime = System.currentTimeMillis();
                // Queries the stock provider's extendedproperties table even when the events came
                // from the com.coloros.calendar URI.
                intelligentCursor = context.getContentResolver()
                        .query(Uri.parse("content://com.android.calendar/extendedproperties"),
                                values, whereStr, whereValues, null);
                Logger2.info(TAG, "filterCalendarFromIntelligent: query ExtendedProperties time: "
                        + (System.currentTimeMillis() - beginTime));

                while ((intelligentCursor != null) && intelligentCursor.moveToNext()) {
                    intelligentEventIdSet.add(Integer.valueOf(intelligentCursor.getInt(intelligentCursor.getColumnIndex("event_id"))));
                }
            } catch (IllegalArgumentException | SecurityException e) {
                // On failure the id set stays empty or partly filled, and only the ids already
                // read cause removals below.
                Logger2.error(TAG, "filterCalendarFromIntelligent query Calendar ExtendedProperties database Failure.");
            } finally {
                if (intelligentCursor != null) {
                    intelligentCursor.close();
                }
            }

            // A second copy, taken after the hidden-calendar pass, so indexing again stays stable
            // while entries are removed.
            ArrayList<CalendarInfo> calendarDataBackupList = new ArrayList(calendarDataList);
            Logger2.info(TAG, "filterCalendarFromIntelligent: intelligentEventIdSet size: "
                    + intelligentEventIdSet.size());
            // n - 1 equals the list size before this pass, which matches the copy's length.
            // Expanded occurrences share their event id, so a match removes each of them.
            for (int i = 0; i < n - 1; i++) {
                CalendarData calendarInfo = (CalendarInfo) calendarDataBackupList.get(i);
                if (intelligentEventIdSet.contains(calendarInfo.getType())) {
                    calendarDataList.remove(calendarInfo);
                }
            }
        }

        //sort
        Collections.sort(calendarDataList, sortComparator);
        Logger2.info(TAG, "getCalendarData calendarDataList size: " + calendarDataList.size());
        // Only this full path stores into the cache; the early returns above bypass it.
        calendarCache.put(key, calendarDataList);
        return calendarDataList;
    }

    /**
     * Concatenates title, eventLocation, eventTimezone, allDay, dtstart, dtend, description and
     * rrule into one key, with nulls as empty strings and no separator. It returns true if the key
     * was seen before; otherwise it records the key and returns false. The lookup is a linear
     * List.contains, so the cost grows with the number of rows kept.
     */
    public final boolean isDuplicateEvent(Cursor calendarCursor, List<String> eventsIdList) {
        StringBuilder appendTitle = new StringBuilder();
        appendTitle.append(calendarCursor.getString(calendarCursor.getColumnIndex("title")) == null
                ? ""
                : calendarCursor.getString(calendarCursor.getColumnIndex("title")));
        appendTitle.append(calendarCursor.getString(calendarCursor.getColumnIndex("eventLocation")) == null
                ? ""
                : calendarCursor.getString(calendarCursor.getColumnIndex("eventLocation")));
        appendTitle.append(calendarCursor.getString(calendarCursor.getColumnIndex("eventTimezone")) == null
                ? ""
                : calendarCursor.getString(calendarCursor.getColumnIndex("eventTimezone")));
        appendTitle.append(calendarCursor.getString(calendarCursor.getColumnIndex("allDay")) == null
                ? ""
                : calendarCursor.getString(calendarCursor.getColumnIndex("allDay")));
        appendTitle.append(calendarCursor.getString(calendarCursor.getColumnIndex("dtstart")) == null
                ? ""
                : calendarCursor.getString(calendarCursor.getColumnIndex("dtstart")));
        appendTitle.append(calendarCursor.getString(calendarCursor.getColumnIndex("dtend")) == null
                ? ""
                : calendarCursor.getString(calendarCursor.getColumnIndex("dtend")));
        appendTitle.append(calendarCursor.getString(calendarCursor.getColumnIndex("description")) == null
                ? ""
                : calendarCursor.getString(calendarCursor.getColumnIndex("description")));
        appendTitle.append(calendarCursor.getString(calendarCursor.getColumnIndex("rrule")) == null
                ? ""
                : calendarCursor.getString(calendarCursor.getColumnIndex("rrule")));
        String eventData = appendTitle.toString();
        if (eventsIdList.contains(eventData)) {
            return true;
        }
        eventsIdList.add(appendTitle.toString());
        return false;
    }

    /**
     * Sets the start and end times for an event that has a dtend, then its task flag. For all-day
     * events the stored values go through FileUtils.toLocalTime first. updateTime and remindTime
     * keep the raw dtstart and dtend.
     */
    public final void fillTimeFields(Cursor calendarCursor, CalendarInfo calendarInfo) {
        long startTime;
        long endTime;

        // A null cursor or null info leaves everything unchanged.
        if (calendarCursor == null) {
            return;
        }

        if (calendarInfo == null) {
            return;
        }

        long dtstart = NetworkUtils.parseLong(calendarCursor.getString(calendarCursor.getColumnIndex("dtstart")));
        startTime = calendarInfo.isAllDay()
                ? FileUtils.toLocalTime(dtstart) : dtstart;

        calendarInfo.setTime(FileUtils.formatTime(startTime));
        calendarInfo.setUpdateTime(dtstart);

        long dtend = NetworkUtils.parseLong(calendarCursor.getString(calendarCursor.getColumnIndex("dtend")));
        endTime = calendarInfo.isAllDay()
                ? FileUtils.toLocalTime(dtend) : dtend;
        calendarInfo.setEndTime(FileUtils.formatTime(endTime));
        calendarInfo.setRemindTime(dtend);


        // An all-day event is a task unless it spans exactly one day. A span from 0 to 86400000
        // gives false; a two-day span of 172800000 gives true.
        if (calendarInfo.isAllDay()) {
            calendarInfo.setTask(!((calendarInfo.getEndTime() - calendarInfo
                    .getTime()) == 86400000L));
        } else {
            // A timed event is a task when FileUtils.isDayStart is false for its start or its end,
            // so only events that both start and end on a day boundary are not tasks.
            boolean flag = false;
            boolean stampToDay = FileUtils.isDayStart(calendarInfo
                    .getTime());
            if (!stampToDay) {
                flag = true;
            }

            stampToDay = FileUtils.isDayStart(calendarInfo
                    .getEndTime());
            if (!stampToDay) {
                flag = true;
            }
            calendarInfo.setTask(flag);
        }
    }

    /**
     * Matches one Instances row to the parked reminder with the same event id, stamps it with that
     * occurrence's begin and end, and keeps it if it ends after startDate. The break stops after
     * the first match; reminderInfoList holds at most one entry per id because getCalendarData
     * checks reminderIdList before parking.
     */
    public final void collectInstances(long startDate, List<CalendarInfo> reminderInfoList,
                                  Cursor instancesCursor, List<Integer> instancesIdList, List<CalendarInfo> instancesDataList) {
        Iterator calendarIterator = reminderInfoList.iterator();
        while (calendarIterator.hasNext()) {
            CalendarInfo calendarData = (CalendarInfo) calendarIterator.next();
            if (instancesCursor.getInt(instancesCursor.getColumnIndex("event_id")) != calendarData.getType()) {
                continue;
            }

            // The first kept occurrence reuses the parked object. Each later one gets a new
            // CalendarInfo built from the listed fields, so occurrences do not overwrite each
            // other's times.
            if (instancesIdList.contains(calendarData.getType())) {
                CalendarInfo singleCalendarInfo = new CalendarInfo(calendarData.getName(),
                        calendarData.getTitle(),
                        calendarData.getTime(),
                        calendarData.getEndTime());
                singleCalendarInfo.setType(calendarData.getType());
                singleCalendarInfo.setLocation(calendarData.getLocation());
                singleCalendarInfo.setAddress(calendarData.getAddress());
                singleCalendarInfo.setTimeZone(calendarData.getTimeZone());
                singleCalendarInfo.setAllDay(calendarData.isAllDay());
                singleCalendarInfo.setTask(calendarData.isTask());
                singleCalendarInfo.setReminder(calendarData.isReminder());

                calendarData = singleCalendarInfo;
            }

            // updateTime and remindTime take the raw begin and end; only the displayed times are
            // shifted for all-day events.
            long startTime = NetworkUtils.parseLong(instancesCursor.getString(instancesCursor.getColumnIndex("begin")));
            calendarData.setTime(calendarData.isAllDay() ? FileUtils.toLocalTime(startTime) : startTime);
            calendarData.setUpdateTime(startTime);

            long endTime = NetworkUtils.parseLong(instancesCursor.getString(instancesCursor.getColumnIndex("end")));
            calendarData.setEndTime(calendarData.isAllDay() ? FileUtils.toLocalTime(endTime) : endTime);
            calendarData.setRemindTime(endTime);

            // Same task rule as in fillTimeFields: a one-day all-day span, or a timed span whose
            // ends both fall on day starts, is not a task.
            if (calendarData.isAllDay()) {
                calendarData.setTask(!((calendarData.getEndTime() - calendarData
                        .getTime()) == 86400000L));
            } else {
                boolean flag = false;
                boolean stampToDay = FileUtils.isDayStart(calendarData.getTime());
                if (!stampToDay) {
                    flag = true;
                }

                stampToDay = FileUtils.isDayStart(calendarData.getEndTime());
                if (!stampToDay) {
                    flag = true;
                }
                calendarData.setTask(flag);
            }

            // The id is recorded only when the occurrence is kept. An occurrence ending at or
            // before startDate therefore leaves the original object free to be reused for the next
            // occurrence.
            if (calendarData.getEndTime() > startDate) {
                instancesDataList.add(calendarData);
                instancesIdList.add(Integer.valueOf(calendarData.getType()));
            }

            break;
        }
    }


    /**
     * Maps one Events row: calendar_id into name, _sync_id into location, _id into type and
     * eventLocation into address, plus title, time zone and description.
     */
    public final CalendarInfo buildCalendarInfo(Cursor cursor) {
        CalendarInfo calendar = new CalendarInfo();
        calendar.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        calendar.setName(cursor.getString(cursor.getColumnIndex("calendar_id")));
        calendar.setLocation(cursor.getString(cursor.getColumnIndex("_sync_id")));
        calendar.setType(cursor.getInt(cursor.getColumnIndex("_id")));
        calendar.setAddress(cursor.getString(cursor.getColumnIndex("eventLocation")));
        calendar.setTimeZone(cursor.getString(cursor.getColumnIndex("eventTimezone")));
        String allDay = cursor.getString(cursor.getColumnIndex("allDay"));
        calendar.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        // allDay is true only for the string "1"; a null value throws NullPointerException here.
        calendar.setAllDay(allDay.equals("1"));
        // A null dtend is what marks the event as a reminder for the Instances expansion.
        calendar.setReminder(cursor.getString(cursor.getColumnIndex("dtend")) == null);
        return calendar;
    }

    /**
     * Watches the events URI and all of its descendants. A SecurityException is logged and leaves
     * no observer registered. Registering does not touch calendarCache.
     */
    public void registerCalendarObserver(ContentObserver handler) {
        Logger2.info(TAG, "registerCalendarContentObserver");
        String calendarUri = (isOppoRom() && getColorOsCalendarVersion() >= 7001000)
                ? "content://com.coloros.calendar/events"
                : "content://com.android.calendar/events";

        try {
            context.getContentResolver().registerContentObserver(Uri.parse(calendarUri), true, handler);
        } catch (SecurityException e) {
            Logger2.warnMessage(TAG, "registerCalendarContentObserver, exception:" + e.getMessage());
        }
    }

    /**
     * The only place that removes entries from calendarCache.
     */
    public void clearCache() {
        Logger2.info(TAG, "calendar cache is cleared");
        calendarCache.clear();
    }

    /**
     * The shared window runs from one day before getTodayZeroTime to six days after it. A day
     * inside the window is served by filtering that single cached list; a day outside it gets its
     * own one-day query and cache key. For example, with today's zero time T and time = T + 2
     * days, the code reads [T - 1d, T + 6d) and keeps events that start before T + 3d and end
     * after T + 2d.
     */
    public ArrayList<CalendarInfo> getCalendarDataForDay(long time) {
        long nowTime = FileUtils.getTodayZeroTime();
        long tomorrowTime = nowTime - 86400000L;
        long weekDate = tomorrowTime + 604800000L;
        // The converted value is used for both the range check and the one-day query.
        time = FileUtils.toLocalTime(time);
        if ((time < tomorrowTime) || (time >= weekDate)) {
            return getCalendarData(time, time + 86400000L);
        }

        ArrayList<CalendarInfo> dataList = getCalendarData(tomorrowTime, weekDate);
        ArrayList<CalendarInfo> dayDataList = new ArrayList();
        for (CalendarInfo calendarData : dataList) {
            // Overlap test: the event starts before the day ends and ends after the day begins, so
            // multi-day events appear on each day they cover.
            if ((calendarData.getTime() < time + 86400000L)
                    && (calendarData.getEndTime() > time)) {
                dayDataList.add(calendarData);
            }
        }
        return dayDataList;
    }
}
