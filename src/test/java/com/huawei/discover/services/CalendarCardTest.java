/*
 * Shows the Services tab's calendar card over a ContentProvider registered under the calendar
 * authority, with READ_CALENDAR granted, and checks what the card lists for each day. Each test
 * inserts its own events relative to FileUtils.getTodayZeroTime, opens the tab through showCard
 * and waits until the day strip holds seven tabs. Titles and colors are then read from the board
 * after laying it out by hand. The first test also follows taps into the detail and the more pages
 * through the intents they start; the other two check the summary text when today, or all seven
 * days, are empty. CalendarManager.instance is cleared before each test and the tab closed after
 * it.
 */
package com.huawei.discover.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.huawei.discover.services.calendar.view.CalendarDetailActivity;
import com.huawei.discover.services.calendar.view.CalendarMoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CalendarManager;
import unnamed.CalendarViewHolder;
import unnamed.FileUtils;

/**
 * The calendar card read from the system calendar provider; here the provider is a stand-in
 * holding the events that each test makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CalendarCardTest {
    /**
     * A day and an hour in milliseconds, used to place events relative to today's midnight.
     */
    private static final long DAY = 86400000L;
    private static final long HOUR = 3600000L;

    /**
     * Stand-in for the calendar provider: one table a path (events, instances, calendars,
     * extendedproperties) in an in-memory database.
     */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Made in onCreate by SQLiteDatabase.create(null), an in-memory database; each setUp
         * registers a new provider, so every test starts with empty tables.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // deleted defaults to 0, and event never sets it, so every inserted row has 0 there.
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, title TEXT, calendar_id TEXT, _sync_id TEXT, "
                    + "eventLocation TEXT, eventTimezone TEXT, allDay TEXT, description TEXT, dtstart INTEGER, "
                    + "dtend INTEGER, rrule TEXT, mutators TEXT, deleted INTEGER DEFAULT 0)");
            // The tests insert only into events, so queries on instances, calendars and
            // extendedproperties find no rows.
            db.execSQL("CREATE TABLE instances (event_id INTEGER, begin INTEGER, end INTEGER)");
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, visible INTEGER)");
            db.execSQL("CREATE TABLE extendedproperties (event_id INTEGER, value TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the row id that db.insert returns to the URI, e.g. .../events/1; a failed
            // insert returns -1, which is appended the same way.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert(uri.getPathSegments().get(0), null, values)));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates and deletes change nothing and report zero rows.
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private CalendarProvider provider;

    private CalendarViewHolder card;

    @Before
    public void setUp() {
        CalendarManager.instance = null;
        // Granted before the card loads, so its calendar reads are permitted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        // Registered under com.android.calendar so the card's queries on that authority reach this
        // provider.
        provider = Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
    }

    /**
     * Every event goes into calendar 1, not all-day, at Room 1; start and end are epoch
     * milliseconds.
     */
    private void event(String title, long start, long end) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("calendar_id", "1");
        values.put("allDay", "0");
        values.put("eventLocation", "Room 1");
        values.put("dtstart", start);
        values.put("dtend", end);
        provider.insert(Uri.parse("content://com.android.calendar/events"), values);
    }

    @After
    public void tearDown() {
        ServicesTab.close();
    }

    private void showCard() throws InterruptedException {
        card = ServicesTab.card(ServicesTab.open("1"), CalendarViewHolder.class);
        // The adapter is created asynchronously, so both its presence and the count of seven are
        // waited for; the extra idle then lets the board built from it appear.
        CardsTest.waitFor(() -> card.calendarCard.tabAdapter != null && card.calendarCard.tabAdapter.getItemCount() == 7);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView boardTitleView(int position) {
        // measure(0, 0) passes unspecified specs; the board is then laid out at 1000 by 2000 so
        // its rows have views to read.
        card.calendarCard.boardView.measure(0, 0);
        card.calendarCard.boardView.layout(0, 0, 1000, 2000);
        return card.calendarCard.boardView.getChildAt(position).findViewById(R.id.id_calendar_todo_item_title);
    }

    private String boardTitle(int position) {
        return boardTitleView(position).getText().toString();
    }

    @Test
    public void cardListsTheDaysEventsAndOpensThem() throws InterruptedException {
        long today = FileUtils.getTodayZeroTime();
        // Today 09:00 to 10:00, two days on 15:00 to 16:00, and yesterday 07:00 to 08:00, all
        // counted from today's midnight.
        event("Standup", today + 9 * HOUR, today + 10 * HOUR);
        event("Dentist", today + 2 * DAY + 15 * HOUR, today + 2 * DAY + 16 * HOUR);
        event("Gym", today - DAY + 7 * HOUR, today - DAY + 8 * HOUR);
        showCard();

        assertEquals(7, card.calendarCard.tabAdapter.getItemCount());
        // Today's tab is selected first, and its board lists Standup alone.
        assertEquals(today, card.calendarCard.tabAdapter.getSelectedTab().getTabTime());
        assertEquals("Standup", boardTitle(0));

        // yesterday's event is over and greyed
        card.calendarCard.tabView.measure(0, 0);
        // The tab strip is laid out by hand so its children exist; child 0 is yesterday.
        card.calendarCard.tabView.layout(0, 0, 1000, 200);
        card.calendarCard.tabView.getChildAt(0).performClick();
        assertEquals("Gym", boardTitle(0));
        int finished = card.itemView.getContext().getColor(R.color.services_calendar_finished_color);
        assertEquals(finished, boardTitleView(0).getCurrentTextColor());

        // the day after tomorrow: the fourth tab, from yesterday; its row is not greyed
        card.calendarCard.tabView.getChildAt(3).performClick();
        assertEquals(today + 2 * DAY, card.calendarCard.tabAdapter.getSelectedTab().getTabTime());
        assertEquals("Dentist", boardTitle(0));
        assertNotEquals(finished, boardTitleView(0).getCurrentTextColor());

        // Clicking the row only records an intent; the detail page is then built from it to check
        // that title and location travel with it.
        card.calendarCard.boardView.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CalendarDetailActivity.class.getName(), detail.getComponent().getClassName());
        CalendarDetailActivity page = Robolectric.buildActivity(CalendarDetailActivity.class, detail).setup().get();
        assertEquals("Dentist", page.titleView.getText().toString());
        assertEquals("Room 1", page.addressView.getText().toString());

        // The more button passes the selected day, here today plus two days, not today, as the
        // long extra "time".
        card.calendarCard.moreButton.performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CalendarMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(today + 2 * DAY, more.getLongExtra("time", 0));
    }

    @Test
    public void emptyTodaySummarisesTomorrow() throws InterruptedException {
        long today = FileUtils.getTodayZeroTime();
        // Only tomorrow has an event, so today's board shows a summary instead of rows; 1 is the
        // count formatted into that text.
        event("Flight", today + DAY + 8 * HOUR, today + DAY + 11 * HOUR);
        showCard();
        // Locale.ENGLISH fixes how the count is formatted in the expected text.
        assertEquals(String.format(java.util.Locale.ENGLISH,
                        card.itemView.getResources().getString(R.string.services_calendar_today_none_tomorrow_has_todos), 1),
                card.calendarCard.boardText.getText().toString());
    }

    @Test
    public void emptyWeekSaysSo() throws InterruptedException {
        // No events at all in the seven days gives the fixed no-events text.
        showCard();
        assertEquals(card.itemView.getResources().getString(R.string.services_calendar_next_7_day_none),
                card.calendarCard.boardText.getText().toString());
    }
}
