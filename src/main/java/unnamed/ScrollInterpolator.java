/*
 * Combines an Interpolator with static view helpers used by a pull-to-refresh layout. The helpers
 * cover a viscous-fluid and a quadratic ease-out curve, type checks for scrollable views, flinging
 * by view type, height measurement and dp-to-pixel conversion. canChildScrollUp and
 * canChildScrollDown walk down the view tree under a touch point. They use isPointInChild to find
 * the topmost child hit, and views tagged with R.id.srl_tag values such as "fixed" stop the walk.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.kernel.R;

public class ScrollInterpolator implements Interpolator {

    public static final float VISCOUS_FLUID_NORMALIZE;
    public static final float VISCOUS_FLUID_OFFSET;

    static {
        // The curve is scaled by 1/viscousFluid(1), about 1/0.99942, so input 1 maps to 1. The
        // offset is what float rounding leaves of 1 after scaling, close to 0.
        float normalize = 1.0f / viscousFluid(1.0f);
        VISCOUS_FLUID_NORMALIZE = normalize;
        VISCOUS_FLUID_OFFSET = 1.0f - (normalize * viscousFluid(1.0f));
    }

    public static int scrollMode = 0;
    /**
     * getInterpolation uses the quadratic curve only when mode equals fluidMode (1); any other
     * mode uses the viscous curve.
     */
    public static int fluidMode = 1;
    /**
     * Read once from the system resources when the class loads.
     */
    public static float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    public int mode;

    public ScrollInterpolator(int mode) {
        this.mode = mode;
    }

    public static void scrollAbsListBy(AbsListView listView, int distance) {
        if (Build.VERSION.SDK_INT >= 19) {
            listView.scrollListBy(distance);
        } else {
            listView.scrollListBy(distance);
        }
    }

    /**
     * Checks the view type only, not whether the view can currently scroll.
     */
    public static boolean isNestedScrollable(View nestedScrollChild) {
        if ((nestedScrollChild instanceof AbsListView)
                || (nestedScrollChild instanceof ScrollView)
                || (nestedScrollChild instanceof ScrollableLayout)
                || (nestedScrollChild instanceof WebView)
                || (nestedScrollChild instanceof ScrollableContainer)) {
            return true;
        }
        return false;
    }

    /**
     * Missing layout params are treated as MATCH_PARENT width and WRAP_CONTENT height. The width
     * spec is derived against an unspecified parent of size 0. A positive height is measured
     * exactly, and any other height is measured unspecified so the view reports its natural
     * height.
     */
    public static int measureViewHeight(View view) {
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = viewParams;
        if (viewParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int heightSpec = layoutParams.height;
        if (heightSpec > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(heightSpec, 1073741824);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        }
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * Scales x by 8 and uses one formula below 1 and another from 1 up. At the joint both give
     * about 0.3679, so the curve is continuous.
     */
    public static float viscousFluid(float x) {
        x *= 8.0F;
        if (x < 1.0F) {
            return x - (1.0F - (float) Math.exp(-x));
        }
        return (1.0F - (float) Math.exp(1.0F - x)) * 0.63212055F + 0.36787945F;
    }

    /**
     * Fluid mode returns 1-(1-t)^2, e.g. 0.5 gives 0.75. Otherwise the viscous curve is
     * normalized, and the offset is added only to positive values so 0 stays 0.
     */
    public float getInterpolation(float input) {
        if (this.mode == fluidMode) {
            input = 1.0F - input;
            return 1.0F - input * input;
        }
        input = VISCOUS_FLUID_NORMALIZE * viscousFluid(input);
        if (input > 0.0F) {
            return input + VISCOUS_FLUID_OFFSET;
        }
        return input;
    }

    public static boolean isScrollableOrPager(View view) {
        return isNestedScrollable(view) || (view instanceof ViewPager)
                || (view instanceof PagerContainer);
    }

    /**
     * Dispatches by type. A WebView is flung only vertically, and views of other types are left
     * unchanged.
     */
    public static void flingView(View view, int velocity) {
        if ((view instanceof ScrollView)) {
            ((ScrollView) view).fling(velocity);
        } else if ((view instanceof AbsListView)) {
            if (Build.VERSION.SDK_INT >= 21) {
                ((AbsListView) view).fling(velocity);
            } else {
                ((AbsListView) view).fling(velocity);
            }
        } else if ((view instanceof WebView)) {
            ((WebView) view).flingScroll(0, velocity);
        } else if ((view instanceof NestedScrollView)) {
            ((NestedScrollView) view).c(velocity);
        } else if ((view instanceof RecyclerView)) {
            ((RecyclerView) view).e(0, velocity);
        }
    }

    /**
     * A visible view that can scroll up returns false at once. Otherwise children are tried from
     * last to first, and the first visible one under the touch decides. A "fixed" or
     * "fixed-bottom" tag returns false; anything else recurses with the touch shifted into the
     * child's coordinates and shifted back afterwards, so the caller's point is unchanged. No hit,
     * or no touch, returns true.
     */
    public static boolean canChildScrollUp(View view, PointF touch) {
        if ((view.canScrollVertically(-1)) && (view.getVisibility() == 0)) {
            return false;
        }
        if (((view instanceof ViewGroup)) && (touch != null)) {
            ViewGroup group = (ViewGroup) view;
            int i = group.getChildCount();
            PointF offset = new PointF();
            while (i > 0) {
                view = group.getChildAt(i - 1);
                if (isPointInChild(group, view, touch.x, touch.y, offset)) {
                    Object tag = view.getTag(R.id.srl_tag);
                    if (("fixed".equals(tag)) || ("fixed-bottom".equals(tag))) {
                        return false;
                    }
                    touch.offset(offset.x, offset.y);
                    boolean result = canChildScrollUp(view, touch);
                    touch.offset(-offset.x, -offset.y);
                    return result;
                }
                i -= 1;
            }
        }
        return true;
    }

    /**
     * Mirrors canChildScrollUp for downward scrolling but does not descend into nested-scrollable
     * views, and "fixed-top" stops it. When no child decides and the content is not full, a view
     * that cannot scroll up returns false.
     */
    public static boolean canChildScrollDown(View view, PointF touch, boolean contentFull) {
        if ((view.canScrollVertically(1)) && (view.getVisibility() == 0)) {
            return false;
        }
        if (((view instanceof ViewGroup)) && (touch != null) && (!isNestedScrollable(view))) {
            ViewGroup group = (ViewGroup) view;
            int i = group.getChildCount();
            PointF offset = new PointF();
            while (i > 0) {
                View child = group.getChildAt(i - 1);
                if (isPointInChild(group, child, touch.x, touch.y, offset)) {
                    Object tag = child.getTag(R.id.srl_tag);
                    if (("fixed".equals(tag)) || ("fixed-top".equals(tag))) {
                        return false;
                    }
                    touch.offset(offset.x, offset.y);
                    boolean result = canChildScrollDown(child, touch, contentFull);
                    touch.offset(-offset.x, -offset.y);
                    return result;
                }
                i -= 1;
            }
        }
        if ((!contentFull) && (!view.canScrollVertically(-1))) {
            return false;
        }
        return true;
    }

    /**
     * Converts the point into the child's local coordinates. For example, x 100, parent scroll 0
     * and child left 40 give local 60. On a hit, childPos receives the shift (60-100 = -40) so
     * callers can move their point into the child and back.
     */
    public static boolean isPointInChild(View parent, View view, float x, float y, PointF childPos) {
        if (view.getVisibility() != 0) {
            return false;
        }
        float[] point = new float[2];
        point[0] = x;
        point[1] = y;
        point[0] += parent.getScrollX() - view.getLeft();
        point[1] += parent.getScrollY() - view.getTop();
        boolean inside;
        if ((point[0] >= 0.0F)
                && (point[1] >= 0.0F)
                && (point[0] < view.getWidth())
                && (point[1] < view.getHeight())) {
            inside = true;
        } else {
            inside = false;
        }
        if ((inside) && (childPos != null)) {
            childPos.set(point[0] - x, point[1] - y);
        }
        return inside;
    }

    /**
     * Adds 0.5 before truncating to round positive values, e.g. 10.3 dp at density 2 gives 21 px.
     */
    public static int dpToPx(float dp) {
        return (int) (0.5F + dp * displayDensity);
    }
}
