/*
 * Content observer that passes every change notification to the calendar activity's
 * onCalendarChanged. The handler given to the constructor decides which thread onChange runs on.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.huawei.discover.services.calendar.view.CalendarMoreActivity;

/**
 * 日历监听类
 *
 */
public class CalendarObserver extends ContentObserver {
    public final CalendarMoreActivity activity;

    /**
     * 构造方法
     *
     * @param activity 目标拥有者
     * @param handler  视图事件处理者
     */
    public CalendarObserver(CalendarMoreActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        CalendarMoreActivity.onCalendarChanged(activity);
    }
}
