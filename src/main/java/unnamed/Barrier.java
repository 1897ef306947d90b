/*
 * Models a layout barrier whose position follows the outermost anchor, on one side, of a set of
 * referenced widgets. The side field picks left (0), right (1), top (2) or bottom (3), matching
 * how addToSolver fills the anchors array. addToSolver expresses the barrier as solver rows, while
 * updateBarrier and resolveBarrier compute it directly. updateBarrier collects the targets' anchor
 * nodes and must run before resolveBarrier, which fixes the barrier once every target is resolved.
 * reset clears both the resolution state and the collected targets.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 取所引用控件同侧锚点的最外侧位置
 */
public class Barrier extends ObjectStack {
    /**
     * With values outside 0 to 3, addToSolver stops after creating variables, and resolveBarrier
     * and updateBarrier return at once.
     */
    public int side = 0;
    /**
     * Anchor nodes of the referenced widgets on the barrier's side: filled by updateBarrier, read
     * by resolveBarrier, emptied by reset.
     */
    public ArrayList<AnchorNode> targets = new ArrayList<>(4);
    /**
     * When false, addToSolver and updateBarrier skip widgets whose allowsResolution() returns
     * false.
     */
    public boolean includeAll = true;

    @Override // unnamed.ObjectStack
    public void addToSolver(EquationSystem system) {
        // Fills the anchors array in a fixed order so that an index equal to side selects the
        // matching edge.
        ConstraintAnchor[] sideAnchors = this.anchors;
        sideAnchors[0] = this.left;
        sideAnchors[2] = this.top;
        sideAnchors[1] = this.right;
        sideAnchors[3] = this.bottom;
        // Every anchor gets a solver variable up front, even when side is out of range.
        for (int i = 0; i < this.anchors.length; i++) {
            this.anchors[i].solverVariable = system.createVariable(this.anchors[i]);
        }
        int barrierSide = this.side;
        if (barrierSide >= 0 && barrierSide < 4) {
            ConstraintAnchor barrierAnchor = this.anchors[barrierSide];
            int index = 0;
            boolean hasMatchConstraint = false;
            // Scans the included widgets for one that uses MATCH_CONSTRAINT along the barrier's
            // axis; the first hit stops the scan.
            while (true) {
                if (index < this.size) {
                    LayoutAnchor widget = this.items[index];
                    if (this.includeAll || widget.allowsResolution()) {
                        int currentSide = this.side;
                        if (currentSide != 0 && currentSide != 1) {
                            if (currentSide == 2 || currentSide == 3) {
                                if (widget.getVerticalSizeBehavior() == LayoutAnchor.SizeBehavior.MATCH_CONSTRAINT) {
                                    hasMatchConstraint = true;
                                    break;
                                }
                            }
                        } else if (widget.getHorizontalSizeBehavior() == LayoutAnchor.SizeBehavior.MATCH_CONSTRAINT) {
                            hasMatchConstraint = true;
                            break;
                        }
                    }
                    index++;
                } else {
                    break;
                }
            }
            int wrapSide = this.side;
            // If the parent wraps its content along that axis, the flag is cleared, so the barrier
            // keeps its pull toward the parent edge added below.
            if (wrapSide == 0 || wrapSide == 1 ? this.parent.getHorizontalSizeBehavior() == LayoutAnchor.SizeBehavior.WRAP_CONTENT : this.parent.getVerticalSizeBehavior() == LayoutAnchor.SizeBehavior.WRAP_CONTENT) {
                hasMatchConstraint = false;
            }
            for (int widgetIndex = 0; widgetIndex < this.size; widgetIndex++) {
                LayoutAnchor widget = this.items[widgetIndex];
                if (!this.includeAll && !widget.allowsResolution()) {
                    continue;
                }
                // Each included widget's anchor on the barrier side gets a variable and is tied to
                // the barrier through a row with a zero-strength slack.
                SystemVariable variable = system.createVariable(widget.anchors[this.side]);
                ConstraintAnchor[] widgetAnchors = widget.anchors;
                int widgetSide = this.side;
                widgetAnchors[widgetSide].solverVariable = variable;
                // Left and top barriers use initLowerThan, and right and bottom barriers use
                // initGreaterThan, matching the minimum and maximum chosen in resolveBarrier.
                if (widgetSide == 0 || widgetSide == 2) {
                    SystemVariable barrierVariable = barrierAnchor.solverVariable;
                    EquationRow row = system.createRow();
                    SystemVariable slack = system.createSlackVariable();
                    slack.strength = 0;
                    row.initLowerThan(barrierVariable, variable, slack, 0);
                    if (hasMatchConstraint) {
                        // When a target uses MATCH_CONSTRAINT, an error variable is added whose
                        // weight is the slack's coefficient negated and truncated to int, so 1.0
                        // becomes -1.
                        int slackValue = (int) (row.variables.get(slack) * -1.0f);
                        row.variables.put(system.createErrorVariable(1, null), slackValue);
                    }
                    system.addRow(row);
                } else {
                    SystemVariable barrierVariable = barrierAnchor.solverVariable;
                    EquationRow row = system.createRow();
                    SystemVariable slack = system.createSlackVariable();
                    slack.strength = 0;
                    row.initGreaterThan(barrierVariable, variable, slack, 0);
                    if (hasMatchConstraint) {
                        int slackValue = (int) (row.variables.get(slack) * -1.0f);
                        row.variables.put(system.createErrorVariable(1, null), slackValue);
                    }
                    system.addRow(row);
                }
            }
            // Ties the barrier's opposite anchor to its active one with last argument 6, giving
            // the barrier zero extent. Unless the flag is set, an equality with last argument 5
            // also draws the active anchor toward the parent's far edge, so a left barrier is
            // drawn toward parent.right.
            int finalSide = this.side;
            if (finalSide == 0) {
                system.addEquality(this.right.solverVariable, this.left.solverVariable, 0, 6);
                if (!hasMatchConstraint) {
                    system.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 5);
                }
            } else if (finalSide == 1) {
                system.addEquality(this.left.solverVariable, this.right.solverVariable, 0, 6);
                if (!hasMatchConstraint) {
                    system.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 5);
                }
            } else if (finalSide == 2) {
                system.addEquality(this.bottom.solverVariable, this.top.solverVariable, 0, 6);
                if (!hasMatchConstraint) {
                    system.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 5);
                }
            } else if (finalSide == 3) {
                system.addEquality(this.top.solverVariable, this.bottom.solverVariable, 0, 6);
                if (!hasMatchConstraint) {
                    system.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 5);
                }
            }
        }
    }

    @Override // unnamed.ObjectStack
    public boolean allowsResolution() {
        return true;
    }

    @Override // unnamed.ObjectStack
    public void reset() {
        // Assumes the anchors array has at least six entries; each entry's resolution node is
        // invalidated before the targets are dropped.
        for (int i = 0; i < 6; i++) {
            this.anchors[i].resolutionAnchor.invalidate();
        }
        this.targets.clear();
    }

    @Override // unnamed.ObjectStack
    public void resolveBarrier() {
        AnchorNode barrierNode;
        float startOffset;
        int barrierSide = this.side;
        if (barrierSide == 0) {
            barrierNode = this.left.resolutionAnchor;
            // The start value suits the search: Float.MAX_VALUE for a minimum on left and top, 0
            // for a maximum on right and bottom. With no targets, this start value and a null
            // target are what get stored.
            startOffset = Float.MAX_VALUE;
        } else if (barrierSide == 1) {
            barrierNode = this.right.resolutionAnchor;
            startOffset = 0.0f;
        } else if (barrierSide == 2) {
            barrierNode = this.top.resolutionAnchor;
            startOffset = Float.MAX_VALUE;
        } else if (barrierSide != 3) {
            return;
        } else {
            barrierNode = this.bottom.resolutionAnchor;
            startOffset = 0.0f;
        }
        int targetCount = this.targets.size();
        AnchorNode resolvedTarget = null;
        float offset = startOffset;
        for (int index = 0; index < targetCount; index++) {
            AnchorNode node = this.targets.get(index);
            // Any target not yet in state 1 aborts the pass, leaving the barrier unresolved until
            // a later call.
            if (node.state != 1) {
                return;
            }
            int currentSide = this.side;
            // Example: target offsets 40, 25 and 60 give 25 for a left barrier and 60 for a right
            // one. On ties the earlier target is kept, because the comparisons are strict.
            if (currentSide == 0 || currentSide == 2) {
                float nodeOffset = node.offset;
                if (nodeOffset < offset) {
                    offset = nodeOffset;
                    resolvedTarget = node.target;
                }
            } else {
                float nodeOffset = node.offset;
                if (nodeOffset > offset) {
                    resolvedTarget = node.target;
                    offset = nodeOffset;
                }
            }
        }
        barrierNode.target = resolvedTarget;
        barrierNode.offset = offset;
        barrierNode.markResolved();
        // The opposite anchor is resolved to the same target and offset, so the barrier has zero
        // width or height.
        int oppositeSide = this.side;
        if (oppositeSide == 0) {
            this.right.resolutionAnchor.resolveTo(resolvedTarget, offset);
        } else if (oppositeSide == 1) {
            this.left.resolutionAnchor.resolveTo(resolvedTarget, offset);
        } else if (oppositeSide == 2) {
            this.bottom.resolutionAnchor.resolveTo(resolvedTarget, offset);
        } else if (oppositeSide == 3) {
            this.top.resolutionAnchor.resolveTo(resolvedTarget, offset);
        }
    }

    @Override // unnamed.ObjectStack
    public void updateBarrier(int i) {
        LayoutAnchor layoutParent = this.parent;
        // Does nothing without a parent. The parent must be a LayoutContainer that reports
        // hasOptimization(2); otherwise the cast fails or the method does nothing.
        if (layoutParent == null) {
            return;
        }
        if (((LayoutContainer) layoutParent).hasOptimization(2)) {
            AnchorNode barrierNode;
            int barrierSide = this.side;
            if (barrierSide == 0) {
                barrierNode = this.left.resolutionAnchor;
            } else if (barrierSide == 1) {
                barrierNode = this.right.resolutionAnchor;
            } else if (barrierSide == 2) {
                barrierNode = this.top.resolutionAnchor;
            } else if (barrierSide == 3) {
                barrierNode = this.bottom.resolutionAnchor;
            } else {
                return;
            }
            // The active node is marked with type 5 before targets are linked to it.
            barrierNode.type = 5;
            int resetSide = this.side;
            // Anchors on the perpendicular axis are resolved to no target at offset 0; for a left
            // or right barrier these are top and bottom.
            if (resetSide != 0 && resetSide != 1) {
                this.left.resolutionAnchor.resolveTo(null, 0.0f);
                this.right.resolutionAnchor.resolveTo(null, 0.0f);
            } else {
                this.top.resolutionAnchor.resolveTo(null, 0.0f);
                this.bottom.resolutionAnchor.resolveTo(null, 0.0f);
            }
            // Targets are rebuilt from scratch on each call, and the barrier node is added to each
            // target node's children list.
            this.targets.clear();
            for (int index = 0; index < this.size; index++) {
                LayoutAnchor widget = this.items[index];
                if (!this.includeAll && !widget.allowsResolution()) {
                    continue;
                }
                AnchorNode node = null;
                int widgetSide = this.side;
                if (widgetSide == 0) {
                    node = widget.left.resolutionAnchor;
                } else if (widgetSide == 1) {
                    node = widget.right.resolutionAnchor;
                } else if (widgetSide == 2) {
                    node = widget.top.resolutionAnchor;
                } else if (widgetSide == 3) {
                    node = widget.bottom.resolutionAnchor;
                }
                if (node != null) {
                    this.targets.add(node);
                    node.children.add(barrierNode);
                }
            }
        }
    }
}
