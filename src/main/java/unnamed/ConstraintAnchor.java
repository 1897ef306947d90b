/*
 * Models one anchor point of a layout widget and its link to an anchor on another widget, holding
 * a margin, a margin for when the target is gone, a strength and a connection type. connect checks
 * that the two anchor types fit unless forced. reset and a null connect clear the link. getMargin
 * picks the margin in effect from the visibility of the owner and of the target.
 */
package unnamed;

public class ConstraintAnchor {
    public AnchorVariable resolutionNode;
    public Strength strength = Strength.NONE;
    public int margin = 0;
    public final LayoutAnchor owner;
    public int connectionType = 0;
    /**
     * Created eagerly with this anchor as its owner, so reset can always call into it without a
     * null check.
     */
    public AnchorResolution resolutionAnchor = new AnchorResolution(this);
    public final AnchorType type;
    /**
     * -1 means no gone margin is set, so getMargin falls back to margin.
     */
    public int goneMargin = -1;
    public ConstraintAnchor target;

    /**
     * Reuses the existing variable when there is one and only builds a new unrestricted one on
     * first use; the cache argument is not read.
     */
    public void resetResolution(VariableCache resolution) {
        if (resolutionNode == null) {
            resolutionNode = new AnchorVariable(AnchorVariable.Type.UNRESTRICTED, null);
        } else {
            resolutionNode.reset();
        }
    }

    /**
     * Example: margin 16 and goneMargin 4 with a gone target gives 4; the same with goneMargin -1
     * gives 16; if the owner itself is gone the result is 0.
     */
    public int getMargin() {
        // visibility 8 marks a gone widget
        if (owner.visibility == 8) {
            return 0;
        }
        if ((goneMargin > -1) && (target != null)) {
            if (target.owner.visibility == 8) {
                return goneMargin;
            }
        }
        return margin;
    }

    public Strength getStrength() {
        return strength;
    }

    public boolean isConnected() {
        return target != null;
    }

    /**
     * Strength ends up STRONG here, while the field starts out as NONE and a null connect also
     * sets NONE.
     */
    public void reset() {
        target = null;
        margin = 0;
        goneMargin = -1;
        strength = Strength.STRONG;
        connectionType = 0;
        ResolutionMode mode = ResolutionMode.RELAXED;
        resolutionAnchor.reset();
    }

    public enum AnchorType {
        NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
    }

    @Override
    public String toString() {
        return owner.debugName + ":" + type.toString();
    }

    public int getConnectionType() {
        return connectionType;
    }

    public boolean connect(ConstraintAnchor anchor, int margin, int goneMargin, Strength strength, int connectionType, boolean forceConnection) {
        // Passing null removes the link and returns true, with connection type 2 rather than the 0
        // that reset uses.
        if (anchor == null) {
            target = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.strength = Strength.NONE;
            this.connectionType = 2;
            return true;
        }
        if (!forceConnection) {
            AnchorType targetType = anchor.type;
            boolean connectValid = false;
            // Same-type links are allowed, except that BASELINE needs both widgets to report a
            // baseline.
            if (targetType == type) {
                if ((type != AnchorType.BASELINE) || (anchor.owner.hasBaseline() && owner.hasBaseline())) {
                    connectValid = true;
                }
            } else {
                // Ordinals follow AnchorType: 6 is CENTER, 2 and 4 are TOP and BOTTOM, 1 and 3 are
                // LEFT and RIGHT. The NONE, BASELINE, CENTER_X and CENTER_Y cases leave
                // connectValid false, so those anchors only link to their own type.
                switch (type.ordinal()) {
                    default:
                        throw new AssertionError(type.name());
                    case 6:
                        connectValid = (targetType != AnchorType.BASELINE) && (targetType != AnchorType.CENTER_X) && (targetType != AnchorType.CENTER_Y);
                        break;
                    case 2:
                    case 4:
                        connectValid = (targetType == AnchorType.TOP) || (targetType == AnchorType.BOTTOM);
                        // A guide widget also accepts a vertical anchor on its CENTER_Y.
                        if ((anchor.owner instanceof GuideWidget)) {
                            connectValid = connectValid || (targetType == AnchorType.CENTER_Y);
                        }
                        break;
                    case 1:
                    case 3:
                        connectValid = (targetType == AnchorType.LEFT) || (targetType == AnchorType.RIGHT);
                        if ((anchor.owner instanceof GuideWidget)) {
                            connectValid = connectValid || (targetType == AnchorType.CENTER_X);
                        }
                        break;
                    case 0:
                    case 5:
                    case 7:
                    case 8:
                }
            }
            if (!connectValid) {
                return false;
            }
        }
        target = anchor;
        // Negative margins are stored as 0, while goneMargin is stored as given.
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        this.strength = strength;
        this.connectionType = connectionType;
        return true;
    }

    public ConstraintAnchor(LayoutAnchor owner, AnchorType type) {
        ResolutionMode mode = ResolutionMode.RELAXED;
        this.owner = owner;
        this.type = type;
    }

    public enum Strength {
        NONE, STRONG, WEAK
    }

    public enum ResolutionMode {
        RELAXED, STRICT
    }
}
