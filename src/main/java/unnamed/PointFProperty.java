/*
 * Property that writes a point to a PointTarget through applyPoint. get always returns null, so
 * values flow only through set.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;

public final class PointFProperty extends Property<PointTransition.PointTarget, PointF> {
    @Override // android.util.Property
    public PointF get(PointTransition.PointTarget target) {
        return null;
    }

    @Override // android.util.Property
    public void set(PointTransition.PointTarget target, PointF point) {
        target.applyPoint(point);
    }

    public PointFProperty(Class type, String name) {
        super(type, name);
    }
}
