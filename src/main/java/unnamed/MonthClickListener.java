/*
 * Click handler bound to a position captured at construction. A click builds a Month from that
 * position and the calendar's f().c, passes it through d().a, hands the result to the calendar,
 * then switches the calendar selector to DAY.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;

/**
 * 年份点击事件监听实现类
 *
 */
public class MonthClickListener implements View.OnClickListener {
    public final YearSelectionAdapter owner;
    public final int positionInYear;

    /**
     * 构造方法
     *
     * @param owner          目标拥有者
     * @param positionInYear 当前年份的位置
     */
    public MonthClickListener(YearSelectionAdapter owner, int positionInYear) {
        this.owner = owner;
        this.positionInYear = positionInYear;
    }

    @Override
    public void onClick(View v) {
        Month month = Month.a(positionInYear, owner.calendar.f().c);
        Month temp = owner.calendar.d().a(month);
        owner.calendar.a(temp);

        owner.calendar.a(MaterialCalendar.CalendarSelector.DAY);
    }
}
