/*
 * Fills the given Rect with an accessibility node's bounds in its parent; the node must be an
 * AccessibilityInfo.
 */
package unnamed;

import android.graphics.Rect;

public final class BoundsInParentCalculator implements ViewBoundsAccessor<AccessibilityInfo> {

    public void obtainBounds(Object node, Rect rect) {
        ((AccessibilityInfo) node).nodeInfo.getBoundsInParent(rect);
    }
}
