/*
 * Accessibility delegate for a MaterialCalendar that runs the default node initialisation and then
 * clears the node's collection info.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

public class CalendarAccessibilityDelegate extends AccessibilityDelegate {

    public CalendarAccessibilityDelegate(MaterialCalendar calendar) {
        super(AccessibilityDelegate.DEFAULT_DELEGATE);
    }

    @Override
    public void initializeAccessibilityNodeInfo(View view, AccessibilityInfo info) {
        delegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
        // This runs after the default call, so any collection info that call set is replaced by
        // null.
        info.setCollectionInfo((Object)null);
    }
}
