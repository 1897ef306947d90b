/*
 * Accessibility delegate for a toggle-group button. It fills the default node info, then marks the
 * button as a collection item in row 0 at its index among the visible buttons, spanning one row
 * and one column, not a heading, and selected when the button is checked.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class ToggleGroupAccessibilityDelegate extends AccessibilityDelegate {
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup group) {
        super(AccessibilityDelegate.DEFAULT_DELEGATE);
        this.toggleGroup = group;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityInfo info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        // The host is cast to MaterialButton, so this delegate fits only button children of the
        // group.
        info.setCollectionItemInfo(AccessibilityInfo.CollectionItemInfo.obtain(0, 1,
                MaterialButtonToggleGroup.getIndexWithinVisibleButtons(this.toggleGroup, host), 1, false,
                ((MaterialButton) host).isChecked()));
    }
}
