/*
 * Shows the details of one calendar event handed over as a Parcelable extra named "calendar".
 * onCreate sets up the window, inflates the layout, wires the back view to finish the activity,
 * and then bindDetail reads the extra and fills in the title, note, address, start, end and an
 * all-day marker. Both date patterns come from string resources. If the extra is absent, the views
 * keep their layout contents.
 */
package com.huawei.discover.services.calendar.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.discover.me.ui.BaseActivity;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.calendar.CalendarInfo;

import java.text.SimpleDateFormat;

import unnamed.Logger2;

public class CalendarDetailActivity extends BaseActivity {
    public TextView titleView;
    public TextView noteView;
    public TextView addressView;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView allDayView;
    public TextView backView;

    @SuppressLint("SimpleDateFormat")
    public String formatDateTime(long time) {
        // Each call builds a new SimpleDateFormat with the default locale, from a pattern read
        // from the application's resources.
        String parttern = NetworkUtils.getApplication().getString(R.string.services_calendar_mm_dd_hh_mm);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(parttern);
        return simpleDateFormat.format(time);
    }

    @SuppressLint("SimpleDateFormat")
    public String formatDate(long time)  {
        String part = NetworkUtils.getApplication().getString(R.string.services_calendar_mm_dd);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(part);
        return simpleDateFormat.format(time);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupWindow runs before setContentView. The layout must be set before initBackButton and
        // bindDetail look up views in it.
        setupWindow();
        setContentView(R.layout.service_activity_calendar_detail);
        initBackButton();
        bindDetail();
    }

    public void initBackButton() {
        backView = findViewById(R.id.id_calendar_card_more_back);
        backView.setOnClickListener(v -> finish());
    }

    public void bindDetail() {
        titleView = findViewById(R.id.tv_detail_title);
        noteView = findViewById(R.id.tv_detail_note);
        addressView = findViewById(R.id.tv_detail_address);
        startTimeView = findViewById(R.id.tv_detail_start_time);
        endTimeView = findViewById(R.id.tv_detail_end_time);
        allDayView = findViewById(R.id.tv_detail_all_day);

        // The extra is rebuilt through CalendarInfo.CREATOR, so the sender must have written it
        // with CalendarInfo.writeToParcel.
        CalendarInfo calendarInfo = getIntent().getParcelableExtra("calendar");

        String title;
        String note;
        String address;
        String startTime;
        String endTime;
        // isDateTask is used only in the debug log below.
        boolean isDateTask;
        boolean isAllDay;

        if (calendarInfo != null) {
            // 填充详情页面内容
            title = calendarInfo.getTitle();
            note = calendarInfo.getDescription();
            address = calendarInfo.getAddress();
            isDateTask = calendarInfo.isTask();
            isAllDay = calendarInfo.isAllDay();

            // All-day events show dates only, and the end is pulled back one second. For example,
            // an event from 00:00 on day D to 00:00 on day D+1 ends at 23:59:59 on D, so both
            // labels show D.
            if (calendarInfo.isAllDay()) {
                startTime = formatDate(calendarInfo.getTime());
                // 全天 startTime endTime同一天
                long duration = calendarInfo.getEndTime() - 1000L;
                endTime = formatDate(duration);
            } else {
                startTime = formatDateTime(calendarInfo.getTime());
                // Timed events show the date and time of both the start and the end.
                endTime = formatDateTime(calendarInfo.getEndTime());
            }

            Logger2.debug("CalendarDetailActivity", "title:" + title + "  description:"
                + note + "  address:" + address + " start:" + startTime + " end:" + endTime
                + " isDateTask:" + isDateTask + "  isAllDate:" + isAllDay);

            titleView.setText(title);
            noteView.setText(note);
            addressView.setText(address);
            startTimeView.setText("开始：" + startTime);
            endTimeView.setText("结束：" + endTime);
            // 全天时展示全天标识
            if (isAllDay) {
                allDayView.setVisibility(View.VISIBLE);
                allDayView.setText(getString(R.string.services_calendar_all_day));
            } else {
                allDayView.setVisibility(View.GONE);
            }
        }
    }
}
