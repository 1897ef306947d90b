/*
 * Shows a calendar card with seven day tabs, starting yesterday, and a board that lists the
 * selected day's events. The expected order is this: initView finds the children, then loadData
 * fetches a week of events on the AppExecutors executor and posts initTabs to the main handler.
 * initTabs creates tabAdapter, builds the tabs through refreshTabs and registers a
 * CalendarDataCallback observer. Tab clicks and the fold button both end in bindTasks, which fills
 * the board or, for an empty day, picks a summary message. refreshTabs, clearData and the fold
 * button use tabAdapter, so they work only after initTabs.
 */
package com.huawei.discover.services.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.services.R;
import com.huawei.discover.services.calendar.CalendarInfo;
import com.huawei.discover.services.calendar.model.CalendarTab;
import com.huawei.discover.services.calendar.model.CalendarTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppExecutors;
import unnamed.CalendarCardClickListener;
import unnamed.CalendarDataCallback;
import unnamed.CalendarManager;
import unnamed.CalendarTabAdapter;
import unnamed.CalendarTaskUpdater;
import unnamed.FileUtils;
import unnamed.Logger2;

public class CalendarCardView extends FrameLayout {

    private static final String TAG = "CalendarCardView";

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000). Every tab and range boundary is computed by
     * adding multiples of this value.
     */
    private static final long DAY_TIME = 86400000L;

    public Context context;

    public RecyclerView tabView;

    public RecyclerView boardView;

    public ImageView foldButton;

    public TextView boardText;

    public TextView moreButton;

    public CalendarTabAdapter tabAdapter;

    public CalendarCardView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the layout to this view makes the children direct descendants, so findViewById
        // in initView finds them.
        LayoutInflater.from(context).inflate(R.layout.services_calendar_layout_calendar_card_view, this, true);
        attachContext(context, attrs);
    }

    public void attachContext(Context context, AttributeSet attrs) {
        this.context = context;
    }

    public void loadData(){
        Logger2.info(TAG, "initData begin");
        CalendarManager.getInstance(context).clearCache();
        AppExecutors.getExecutor().execute(() -> {
            // With today's midnight T, the range runs from T − DAY_TIME to T + 6·DAY_TIME, which
            // is yesterday plus the next five days after today, seven days in all.
            long startTime = FileUtils.getTodayZeroTime() - DAY_TIME;
            long endTime = startTime + 7 * DAY_TIME;
            ArrayList<CalendarInfo> calendarInfos =
                CalendarManager.getInstance(context).getCalendarData(startTime, endTime);
            // Here the fetched list feeds only the log. The tabs are rebuilt later from
            // getCalendarDataForDay.
            Logger2.debug(TAG, new StringBuilder("size:").append(calendarInfos.size()).toString());
            // initTabs touches views, so it is posted to the main handler instead of running on
            // the executor thread.
            AppExecutors.mainHandler.post(this::initTabs);
        });
        Logger2.info(TAG, "initData end");
    }

    public void initView() {
        Logger2.info(TAG, "init calendar view");
        boardView = findViewById(R.id.id_calendar_card_board_view);
        moreButton = findViewById(R.id.id_calendar_card_more_btn);
        boardText = findViewById(R.id.id_calendar_card_board_text);
        foldButton = findViewById(R.id.id_calendar_card_fold_btn);
        moreButton.setOnClickListener(moreClickListener);
        // The more button starts hidden until bindTasks sets its visibility for a bound day.
        moreButton.setVisibility(View.GONE);
        foldButton.setOnClickListener(foldClickListener);

        tabView = findViewById(R.id.id_calendar_tab_view);
        setVisibility(View.VISIBLE);
        Logger2.info(TAG, "init calendar view end");
    }

    /**
     * 绑定任务数据
     * @param calendarTasks 指定日历时间的任务列表
     * @param date 日期
     */
    public void bindTasks(List<CalendarTask> calendarTasks, long date) {
        // 绑定任务数据
        CalendarTaskUpdater.getInstance().updateTasks(boardView, calendarTasks, false,
            foldButton.isSelected() ? 3 : 1);
        // The updateTasks call above passes 3 when the fold button is selected and 1 otherwise.
        // The fold button appears only for two or more tasks.
        if (calendarTasks != null && calendarTasks.size() > 1) {
            foldButton.setVisibility(View.VISIBLE);
        } else {
            foldButton.setVisibility(View.GONE);
        }
        // Null and empty lists are treated alike. Only today's empty tab queries the week; any
        // other empty day shows services_calendar_next_7_day_none.
        if (calendarTasks == null || calendarTasks.isEmpty()) {
            // 选中当天且当天日程为空时，加载整周的日程
            if (date == FileUtils.getTodayZeroTime()) {
                long todayZeroTime = FileUtils.getTodayZeroTime();
                long startTime = todayZeroTime - DAY_TIME;
                long endTime = startTime + 7 * DAY_TIME;
                ArrayList<CalendarInfo> calendarInfos =
                    CalendarManager.getInstance(context).getCalendarData(startTime, endTime);
                if (calendarInfos.isEmpty()) {
                    boardText.setText(R.string.services_calendar_next_7_day_none);
                    boardText.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                } else {
                    // 存在日程
                    int todayFinished = countDayTasks(calendarInfos, todayZeroTime);
                    // Both counts use the overlap rule in countDayTasks, one for today and one for
                    // tomorrow.
                    int tomorrowUnFinish = countDayTasks(calendarInfos, todayZeroTime + DAY_TIME);
                    // This chooses one of four messages from the two counts. For example, counts
                    // of 2 and 3 give the first message, formatted with 3. The more button is
                    // visible only when today's count is positive.
                    if (todayFinished > 0 && tomorrowUnFinish > 0) {
                        moreButton.setVisibility(View.VISIBLE);
                        // Locale.ENGLISH fixes how the count is formatted, whatever the device
                        // locale.
                        boardText.setText(String.format(Locale.ENGLISH,
                            getResources().getString(R.string.services_calendar_today_finish_tomorrow_has_todos),
                            tomorrowUnFinish));
                    } else if (todayFinished > 0 && tomorrowUnFinish == 0) {
                        moreButton.setVisibility(View.VISIBLE);
                        boardText.setText(R.string.services_calendar_today_finish_tomorrow_none);
                    } else if (todayFinished == 0 && tomorrowUnFinish > 0) {
                        moreButton.setVisibility(View.GONE);
                        boardText.setText(String.format(Locale.ENGLISH,
                            getResources().getString(R.string.services_calendar_today_none_tomorrow_has_todos),
                            tomorrowUnFinish));
                    } else {
                        moreButton.setVisibility(View.GONE);
                        boardText.setText(R.string.services_calendar_today_none_tomorrow_none);
                    }
                    boardText.setVisibility(View.VISIBLE);
                }
            } else {
                boardText.setText(R.string.services_calendar_next_7_day_none);
                boardText.setVisibility(View.VISIBLE);
                moreButton.setVisibility(View.GONE);
            }
        } else {
            // A day that has tasks hides the summary text and shows the more button.
            boardText.setVisibility(View.GONE);
            moreButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // After clearing the cache, the tabs are rebuilt, which resets the selection to today and
        // binds today's tasks again.
        CalendarManager.getInstance(context).clearCache();
        refreshTabs();
    }

    /**
     * 刷新以及选中状态
     */
    public final void refreshTabs() {
        // 更新列表数据
        long currentDayZeroTime = FileUtils.getTodayZeroTime();
        // Tabs start yesterday: i = 0 is yesterday, i = 1 is today and i = 6 is five days after
        // today.
        long weekStartTime = currentDayZeroTime - DAY_TIME;
        final List<CalendarTab> calendarTabs = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // 每天的时间的零点开始
            final long tabTime = weekStartTime + i * DAY_TIME;
            List<CalendarInfo> curOneDayList =
                CalendarManager.getInstance(context).getCalendarDataForDay(tabTime);
            final List<CalendarTask> dayTasks = new ArrayList<>();
            for (CalendarInfo calendarInfo : curOneDayList) {
                CalendarTask calendarTask = new CalendarTask();
                calendarTask.setCalendarInfo(calendarInfo);
                calendarTask.setTime(tabTime);
                dayTasks.add(calendarTask);
            }
            final CalendarTab calendarTab = new CalendarTab();
            calendarTab.setTabTime(tabTime);
            calendarTab.setCalendarTask(dayTasks);
            // Only today's tab starts selected, so a user's earlier selection is lost on every
            // refresh.
            calendarTab.setToday(tabTime == currentDayZeroTime);
            calendarTab.setSelect(calendarTab.isToday());
            calendarTabs.add(calendarTab);

            if (tabTime == currentDayZeroTime) {
                // Today's tasks are bound inside the loop, before the adapter receives the new
                // list.
                bindTasks(dayTasks, calendarTab.getTabTime());
            }
        }
        tabAdapter.setList(calendarTabs);
    }

    /**
     * 计算当天的任务数据
     */
    public final int countDayTasks(List<CalendarInfo> calendarInfos, long currentDay) {
        // An event counts when it overlaps [currentDay, currentDay + DAY_TIME): it starts before
        // the next midnight and ends after this one. For example, with day start T, an event from
        // T − 1 h to T + 1 h counts, but one ending exactly at T does not, because the end test is
        // strict.
        int count = 0;
        long nextDayStart = currentDay + DAY_TIME;
        for (CalendarInfo calendarInfo : calendarInfos) {
            if (calendarInfo.getTime() < nextDayStart
                && calendarInfo.getEndTime() > currentDay) {
                count++;
            }
        }
        return count;
    }

    public final void initTabs() {
        Logger2.info(TAG, "initTabView");
        // Seven columns, one per tab, so the whole week fits in a single row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        tabView.setLayoutManager(gridLayoutManager);

        tabAdapter = new CalendarTabAdapter();
        tabView.setAdapter(tabAdapter);
        // A click rewrites every tab's select flag so only the clicked position is selected,
        // redraws each row and then binds that day's tasks.
        tabAdapter.setOnItemClickListener((parent, view, position) -> {
            // 更新状态
            int childCount = parent.getItemCount();
            for (int i = 0; i < childCount; i++) {
                final CalendarTab calendarTab = (CalendarTab) parent.getItem(i);
                calendarTab.setSelect(i == position);
                parent.notifyItemChanged(i);
            }
            final CalendarTab calendarTab = (CalendarTab) parent.getData().get(position);
            bindTasks(calendarTab.getCalendarTask(), calendarTab.getTabTime());
        });

        // 初始化tab数据
        refreshTabs();
        // 注册日历
        CalendarManager.getInstance(context)
            .registerCalendarObserver(new CalendarDataCallback(this, AppExecutors.mainHandler));
        Logger2.info(TAG, "initTabView end");
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist by the time
     * initView attaches them.
     */
    public View.OnClickListener moreClickListener = new CalendarCardClickListener(this);

    public View.OnClickListener foldClickListener = v -> {
        // The fold state is toggled first so that bindTasks reads the new state when it picks 3 or
        // 1. The selected tab comes from tabAdapter, so this needs initTabs to have run.
        foldButton.setSelected(!foldButton.isSelected());
        final CalendarTab tab = tabAdapter.getSelectedTab();
        bindTasks(tab.getCalendarTask(), tab.getTabTime());
    };

}
