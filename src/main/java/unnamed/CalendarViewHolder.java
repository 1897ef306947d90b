/*
 * Wraps a calendar card item view: the card sets up its views once when the holder is made, loads
 * its data on each bind and clears it when hidden.
 */
package unnamed;

import android.view.View;

import com.huawei.discover.services.calendar.view.CalendarCardView;

public class CalendarViewHolder extends BaseViewHolder2 {

  public CalendarCardView calendarCard;

  public CalendarViewHolder(View itemView) {
    super(itemView);
    calendarCard = (CalendarCardView) itemView;
    calendarCard.initView();
  }

  @Override
  public void bind() {
    calendarCard.loadData();
  }

  @Override
  public void onHide() {
    calendarCard.clearData();
  }

}
