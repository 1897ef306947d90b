/*
 * Property that moves a view's left and top to a PointF's rounded coordinates while keeping its
 * right and bottom; get returns null.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

/**
 * 组件位置属性
 *
 */
public final class ViewPositionProperty extends Property {

    public ViewPositionProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public Object get(Object view) {
        return null;
    }

    @Override
    public void set(Object view, Object value) {
        // For example, the point (10.6, 3.2) sets left to 11 and top to 3, and the view grows or
        // shrinks to keep its right and bottom edges.
        ViewUtils2.setLeftTopRightBottom((View) view, Math.round(((PointF) value).x), Math.round(((PointF) value).y), ((View) view).getRight(), ((View) view).getBottom());
    }

}
