/*
 * Abstract base over a RecyclerView layout manager. The static factory a(manager, orientation)
 * returns a HorizontalHelper for 0 and a VerticalHelper for 1, and throws IllegalArgumentException
 * for any other value. Subclasses supply the abstract measurement methods, and h() reports the
 * change in g() since b was stored.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    /**
     * Integer.MIN_VALUE means no baseline has been stored; h() checks for it.
     */
    public int b;
    public final Rect c;
    public final RecyclerView.i a;

    public abstract int a();

    public abstract int a(View view);

    public abstract void a(int i);

    public abstract int b();

    public abstract int b(View view);

    public abstract int c();

    public abstract int c(View view);

    public abstract int d();

    public abstract int d(View view);

    public abstract int e();

    public abstract int e(View view);

    public abstract int f();

    public abstract int f(View view);

    public abstract int g();

    public OrientationHelper(RecyclerView.i manager, HorizontalHelper helper) {
        this.b = Integer.MIN_VALUE;
        this.c = new Rect();
        this.a = manager;
    }

    public static OrientationHelper a(RecyclerView.i manager, int orientation) {
        if (orientation == 0) {
            return new HorizontalHelper(manager);
        }
        if (orientation == 1) {
            return new VerticalHelper(manager);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    public int h() {
        // b未赋值时返回0，否则返回g()相对b的变化量
        if (Integer.MIN_VALUE == this.b) {
            return 0;
        }
        // For example, b stored as 100 and g() now returning 130 gives 30.
        return g() - this.b;
    }
}
