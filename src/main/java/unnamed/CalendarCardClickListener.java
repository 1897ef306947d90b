/*
 * Opens the calendar detail screen when the card is clicked. The selected tab's time goes in the
 * "time" extra. The card's adapter and context are read at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.huawei.discover.services.calendar.model.CalendarTab;
import com.huawei.discover.services.calendar.view.CalendarCardView;
import com.huawei.discover.services.calendar.view.CalendarMoreActivity;

public class CalendarCardClickListener implements View.OnClickListener {
    public final CalendarCardView cardView;

    public CalendarCardClickListener(CalendarCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        CalendarTab calendarTab = cardView.tabAdapter.getSelectedTab();
        // With no tab selected there is no time to pass, so the click is ignored.
        if (calendarTab == null) {
            return;
        }
        Intent intent = new Intent(cardView.context, CalendarMoreActivity.class);
        intent.putExtra("time", calendarTab.getTabTime());
        cardView.context.startActivity(intent);
    }
}
