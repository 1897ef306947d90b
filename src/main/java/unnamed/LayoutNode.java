/*
 * Mutable data holder for one layout element: a target anchor, priority, weight, flags, minimum
 * sizes, child anchors and six named anchors.
 */
package unnamed;

import java.util.ArrayList;

public class LayoutNode {
    public LayoutAnchor target;
    public int priority;
    public float weight = 0;
    public boolean isRelative = false;
    public ArrayList<LayoutAnchor> children;
    public boolean isVisible;
    public int minWidth;

    public boolean isLocked;
    public boolean isDirty;
    public boolean isResolved;

    public LayoutAnchor leftAnchor;

    public LayoutAnchor topAnchor;

    public LayoutAnchor rightAnchor;

    public LayoutAnchor bottomAnchor;

    public int minHeight;

    public LayoutAnchor baselineAnchor;
    public LayoutAnchor centerAnchor;

    /**
     * Only target, priority and isRelative are set here; children and the anchors stay null and
     * the other flags false until assigned.
     */
    public LayoutNode(LayoutAnchor target, int priority, boolean isRelative) {
        this.target = target;
        this.priority = priority;
        this.isRelative = isRelative;
    }
}
