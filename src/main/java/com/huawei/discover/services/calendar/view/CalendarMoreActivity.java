/*
 * initViews takes the day from the intent extra "time", falling back to the start of today, writes
 * it as the title, registers a CalendarObserver bound to the main handler and loads the day once.
 * loadTasks asks CalendarManager for that day's entries, wraps each in a CalendarTask stamped with
 * the same day, hands the list to CalendarTaskUpdater and shows the empty view when there are
 * none. onCalendarChanged clears the manager's cache before reloading, and onDestroy unregisters
 * the observer.
 */
package com.huawei.discover.services.calendar.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.services.R;
import com.huawei.discover.services.calendar.CalendarInfo;
import com.huawei.discover.services.calendar.model.CalendarTask;
import com.huawei.discover.services.nearby.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppExecutors;
import unnamed.CalendarManager;
import unnamed.CalendarObserver;
import unnamed.CalendarTaskUpdater;
import unnamed.FileUtils;

/**
 * 日程列表：显示 intent 附带的 "time"（某天零点）那一天的全部日程，日历变化时刷新
 */
public class CalendarMoreActivity extends BaseActivity {
    public long time;

    public TextView titleView;

    public TextView emptyView;

    public RecyclerView taskView;

    public CalendarObserver calendarObserver;

    @Override
    public void initViews() {
        setContentView(R.layout.services_activity_calendar_more);
        time = getIntent().getLongExtra("time", FileUtils.getTodayZeroTime());
        findViewById(R.id.id_calendar_card_more_back).setOnClickListener(v -> finish());
        titleView = findViewById(R.id.id_calendar_more_title);
        emptyView = findViewById(R.id.id_calendar_more_empty);
        taskView = findViewById(R.id.id_calendar_more_list);
        titleView.setText(FileUtils.formatDate(new Date(time),
                getString(R.string.services_calendar_mm_dd)));
        calendarObserver = new CalendarObserver(this, AppExecutors.mainHandler);
        // Registered before the first load, so a change made while the list is being read still
        // leads to a reload.
        CalendarManager.getInstance(this).registerCalendarObserver(calendarObserver);
        loadTasks();
    }

    public void loadTasks() {
        List<CalendarInfo> calendarInfos = CalendarManager.getInstance(this).getCalendarDataForDay(time);
        List<CalendarTask> tasks = new ArrayList<>();
        for (CalendarInfo calendarInfo : calendarInfos) {
            CalendarTask task = new CalendarTask();
            task.setCalendarInfo(calendarInfo);
            // Each task is stamped with the day shown, not a time of its own.
            task.setTime(time);
            tasks.add(task);
        }
        CalendarTaskUpdater.getInstance().updateTasks(taskView, tasks, false, 0);
        // The empty prompt shows exactly when the day has no entries; otherwise it is hidden.
        emptyView.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The calendar changed: read the day again.
     */
    public static void onCalendarChanged(CalendarMoreActivity activity) {
        // Cleared first, so loadTasks reads the calendar again rather than the entries the manager
        // already holds.
        CalendarManager.getInstance(activity).clearCache();
        activity.loadTasks();
    }

    @Override
    public void onDestroy() {
        if (calendarObserver != null) {
            // Unregistered before super.onDestroy, so later calendar changes no longer reach this
            // activity.
            getContentResolver().unregisterContentObserver(calendarObserver);
        }
        super.onDestroy();
    }
}
