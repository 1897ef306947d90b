/*
 * Layout widget that contains child widgets and passes solver resets and positions down to them.
 * resetSolverVariables and updateDrawPosition act on the group and then on each child;
 * layoutRecursive also calls itself on nested groups. reset clears the child list and returns each
 * of the group's own layout fields to its default, and setOffset moves all children by the group's
 * position plus the new offset.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A widget that holds other widgets.
 */
public class WidgetGroup extends LayoutAnchor {
    public ArrayList<LayoutAnchor> children = new ArrayList<>();

    @Override
    public void resetSolverVariables(SolverSystem system) {
        leftAnchor.resetVariable(system);
        topAnchor.resetVariable(system);
        rightAnchor.resetVariable(system);
        bottomAnchor.resetVariable(system);
        baselineAnchor.resetVariable(system);
        centerAnchor.resetVariable(system);
        centerXAnchor.resetVariable(system);
        centerYAnchor.resetVariable(system);
        // Size is read once; the loop assumes children is not changed while it runs.
        int count = children.size();
        for (int i = 0; i < count; i++) {
            LayoutAnchor child = children.get(i);
            child.resetSolverVariables(system);
        }
    }

    public void removeChild(LayoutAnchor widget) {
        children.remove(widget);
        // parent is cleared even when the widget was not in the list.
        widget.parent = null;
    }

    @Override
    public void reset() {
        // The children are dropped from the list but are not reset, and their parent fields are
        // left as they are.
        children.clear();
        leftAnchor.resetState();
        topAnchor.resetState();
        rightAnchor.resetState();
        bottomAnchor.resetState();
        baselineAnchor.resetState();
        centerXAnchor.resetState();
        centerYAnchor.resetState();
        centerAnchor.resetState();
        this.parent = null;
        circleConstraintAngle = 0.0f;
        width = 0;
        height = 0;
        dimensionRatio = 0.0f;
        dimensionRatioSide = -1;
        x = 0;
        y = 0;
        drawX = 0;
        drawY = 0;
        offsetX = 0;
        offsetY = 0;
        baselineDistance = 0;
        minWidth = 0;
        minHeight = 0;
        wrapWidth = 0;
        wrapHeight = 0;
        horizontalBiasPercent = LayoutAnchor.DEFAULT_BIAS;
        verticalBiasPercent = LayoutAnchor.DEFAULT_BIAS;
        dimensionBehaviors[0] = LayoutAnchor.SizeBehavior.FIXED;
        dimensionBehaviors[1] = LayoutAnchor.SizeBehavior.FIXED;
        companionWidget = null;
        containerItemSkip = 0;
        type = null;
        horizontalChainStyle = 0;
        verticalChainStyle = 0;
        weight[0] = -1.0f;
        weight[1] = -1.0f;
        horizontalResolution = -1;
        verticalResolution = -1;
        maxDimension[0] = Integer.MAX_VALUE;
        maxDimension[1] = Integer.MAX_VALUE;
        matchConstraintDefaultWidth = 0;
        matchConstraintDefaultHeight = 0;
        matchConstraintPercentWidth = 1.0f;
        matchConstraintPercentHeight = 1.0f;
        matchConstraintMaxWidth = Integer.MAX_VALUE;
        matchConstraintMaxHeight = Integer.MAX_VALUE;
        matchConstraintMinWidth = 0;
        matchConstraintMinHeight = 0;
        resolvedDimensionRatioSide = -1;
        resolvedDimensionRatio = 1.0f;
        // Resolution nodes may be absent and are reset only when present.
        if (resolutionWidth != null) {
            resolutionWidth.resetNode();
        }
        if (resolutionHeight != null) {
            resolutionHeight.resetNode();
        }
        belongingGroup = null;
        optimizerMeasurable = false;
        optimizerMeasured = false;
        groupsToSolver = false;
    }

    @Override
    public void updateDrawPosition() {
        int dl = x;
        int dt = y;
        int dw = width;
        int dh = height;
        // Draw position mirrors x and y; children receive it plus the group offset, e.g. x 10, y
        // 20, offset 5 and 0 give setOffset(15, 20).
        drawX = dl;
        drawY = dt;

        if (children == null) return;

        int size = children.size();
        for (int i = 0; i < size; i++) {
            LayoutAnchor widget = children.get(i);
            widget.setOffset(drawX + offsetX, drawY + offsetY);
            // Guide widgets get the offset but do not update their own draw position.
            if (!(widget instanceof GuideWidget)) {
                widget.updateDrawPosition();
            }
        }
    }

    /**
     * Lays out this widget and all nested groups
     */
    public void layoutRecursive() {
        // Layout the widget itself
        updateDrawPosition();

        // recurse to the children
        if (children == null) return;
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            LayoutAnchor widget = children.get(i);
            // Only nested groups recurse; plain widgets were already handled by
            // updateDrawPosition.
            if (widget instanceof WidgetGroup) {
                ((WidgetGroup) widget).layoutRecursive();
            }
        }
    }

    /**
     * Sets the offset and repositions the children by it
     */
    @Override
    public void setOffset(int dx, int dy) {
        // Children are offset from x and y, not drawX and drawY, plus the new offset: x 10 and dx
        // 5 give 15.
        offsetX = dx;
        offsetY = dy;
        int count = children.size();
        for (int i = 0; i < count; i++) {
            children.get(i).setOffset(x + offsetX, y + offsetY);
        }
    }
}
