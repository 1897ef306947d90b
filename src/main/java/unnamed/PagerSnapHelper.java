/*
 * Snaps a RecyclerView page by page so that one child sits centered. Distances run from a child's
 * decorated center to the center of the padded container. They are measured through an
 * OrientationHelper cached per axis and rebuilt when the layout manager changes.
 * calculateDistanceToFinalSnap turns them into a two-axis offset. findFlingPosition picks the
 * position to land on from the nearest child on each side of the center and the fling velocity.
 * createScroller supplies a PagerSnapScroller bound to this helper.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PagerSnapHelper extends SnapHelperBase {
    // orientation helpers are lazily created per LayoutManager.
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(
            RecyclerView.i layoutManager, View targetView) {
        // Index 0 holds the horizontal distance and index 1 the vertical one. An axis whose check
        // (b() or c()) is false gets 0, and a positive value means the view's center lies past the
        // container center.
        int[] out = new int[2];
        if (layoutManager.b()) {
            out[0] = distanceToCenter(layoutManager, targetView,
                    getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.c()) {
            out[1] = distanceToCenter(layoutManager, targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    public final OrientationHelper getHorizontalHelper(
            RecyclerView.i layoutManager) {
        // A cached helper is reused only while it wraps the same layout manager instance; a
        // different instance gets a new helper.
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = new HorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(
            RecyclerView.i layoutManager) {
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = new VerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public int findFlingPosition(RecyclerView.i layoutManager, int velocityX, int velocityY) {
        final int itemCount = layoutManager.k();
        // With no items there is nothing to land on, so -1 signals that no position was chosen.
        if (itemCount == 0) {
            return -1;
        }
        final OrientationHelper orientationHelper;

        // c() is tested before b(), so when both are true the vertical helper measures the
        // children while the direction below still comes from velocityX.
        if (layoutManager.c()) {
            orientationHelper = getVerticalHelper(layoutManager);
        } else if (layoutManager.b()) {
            orientationHelper = getHorizontalHelper(layoutManager);
        } else {
            orientationHelper = null;
        }

        if (orientationHelper == null) {
            return -1;
        }

        // A child that is exactly above the vertical center or exactly to the left of the
        // horizontal center.
        View closestChildBeforeCenter = null;
        // The sentinel values let the first child on each side win. A child exactly on the center
        // (distance 0) becomes both candidates.
        int distanceBefore = Integer.MIN_VALUE;

        // A child that is exactly below the vertical center or exactly to the right of the
        // horizontal center.
        View closestChildAfterCenter = null;
        int distanceAfter = Integer.MAX_VALUE;

        // Find the first view before the center, and the first view after the center.
        int childCount = layoutManager.f();
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.f(i);
            if (child == null) {
                continue;
            }
            final int distance = distanceToCenter(layoutManager, child, orientationHelper);

            if (distance <= 0 && distance > distanceBefore) {
                // Child is before the center and closer then the previous best.
                distanceBefore = distance;
                closestChildBeforeCenter = child;
            }
            if (distance >= 0 && distance < distanceAfter) {
                // Child is after the center and closer then the previous best.
                distanceAfter = distance;
                closestChildAfterCenter = child;
            }
        }

        // Forward means positive velocity on the axis chosen by b(); for example, velocityX 1200
        // gives true and -1200 gives false.
        boolean forwardDirection = layoutManager.b()
                ? velocityX > 0 : velocityY > 0;
        if (forwardDirection && closestChildAfterCenter != null) {
            return layoutManager.m(closestChildAfterCenter);
        } else if (!forwardDirection && closestChildBeforeCenter != null) {
            return layoutManager.m(closestChildBeforeCenter);
        }

        // When no child lies on the fling side, the step starts from the nearest child on the
        // other side. For example, flinging forward with only a before-center child at position 4
        // gives 5 in a normal layout and 3 in a reversed one.
        View visibleView = forwardDirection ? closestChildBeforeCenter : closestChildAfterCenter;
        if (visibleView == null) {
            return -1;
        }
        final int visiblePosition = layoutManager.m(visibleView);
        final int snapToPosition = visiblePosition
                + (isReverseLayout(layoutManager) == forwardDirection ? -1 : +1);

        // A step past either end, such as -1 or itemCount, is turned into -1 instead of an
        // out-of-range position.
        if (snapToPosition < 0 || snapToPosition >= itemCount) {
            return -1;
        }
        return snapToPosition;
    }

    // The layout is reversed when the scroll vector towards the last item points backwards.
    private boolean isReverseLayout(RecyclerView.i layoutManager) {
        int itemCount = layoutManager.k();
        if (layoutManager instanceof RecyclerView.s.b) {
            // The vector comes from c(itemCount - 1). A negative x or y counts as reversed, while
            // a null vector, or a layout manager that is not a RecyclerView.s.b, counts as not
            // reversed.
            PointF vectorForEnd = ((RecyclerView.s.b) layoutManager).c(itemCount - 1);
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }
        return false;
    }

    @Override
    public SnapScroller createScroller(RecyclerView.i layoutManager) {
        // Without the RecyclerView.s.b type no scroller is built and null is returned.
        if (!(layoutManager instanceof RecyclerView.s.b)) {
            return null;
        }
        return new PagerSnapScroller(this, recyclerView.getContext());
    }

    public final int distanceToCenter(RecyclerView.i layoutManager,
                                      View targetView, OrientationHelper helper) {
        // Integer halves truncate. A child starting at 100 with measurement 300 has its center at
        // 250. With start-after-padding 0 and total space 400 the container center is 200, so the
        // result is 50.
        final int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        return childCenter - containerCenter;
    }

    public final View findCenterView(RecyclerView.i layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.f();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        // Only a strictly smaller absolute distance replaces the best child, so on a tie the lower
        // child index wins. Unlike the fling search, children are not null-checked here.
        final int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.f(i);
            int childCenter = helper.getDecoratedStart(child)
                    + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            /** if child center is closer than previous closest, set it as closest  **/
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Override
    public View findSnapView(RecyclerView.i layoutManager) {
        throw null;
    }
}
