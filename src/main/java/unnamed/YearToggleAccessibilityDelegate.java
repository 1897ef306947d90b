/*
 * Sets the accessibility text of a calendar's view toggle after the default node setup. The text
 * announces a switch to year selection while the view returned by MaterialCalendar.f is visible,
 * and a switch to day selection otherwise.
 */
package unnamed;

import android.view.View;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;

public class YearToggleAccessibilityDelegate extends AccessibilityDelegate {
    public YearToggleAccessibilityDelegate(MaterialCalendar calendar) {
        super(AccessibilityDelegate.DEFAULT_ID);

        this.calendar = calendar;
    }

    public final MaterialCalendar calendar;

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityInfo nodeInfo) {
        // The wrapped delegate fills the node first, so the text set below replaces any text it
        // wrote.
        delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.nodeInfo);

        String str;
        if (MaterialCalendar.f(calendar).getVisibility() == View.VISIBLE) {
            str = calendar.getString(R.string.mtrl_picker_toggle_to_year_selection);
        } else {
            str = calendar.getString(R.string.mtrl_picker_toggle_to_day_selection);
        }

        nodeInfo.setText(str);
    }
}
