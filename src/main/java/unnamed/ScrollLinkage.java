/*
 * Links a pull-to-refresh offset to the content under the finger. updateTouchTarget finds the
 * innermost scrollable view at a touch point, and the boundary checker in state then answers
 * whether that content can still scroll at its top or bottom. translateHeaders moves the header,
 * footer, root and optional edge views by the pull offset. startFling returns this object as an
 * animator listener, and onAnimationUpdate scrolls the chosen target by each change in the
 * animated value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

public class ScrollLinkage implements RefreshHelper, AppBarState, ValueAnimator.AnimatorUpdateListener {
    public ScrollBoundaryChecker state;
    /**
     * Last animated value applied, so each update scrolls only the difference.
     */
    public int lastOffset;
    public boolean topEnabled;
    public boolean bottomEnabled;
    public View topView;
    public View bottomView;
    public View headerRoot;
    public View touchRoot;
    public View scrollTarget;

    public ScrollLinkage(View view) {
        this.lastOffset = 0;
        this.topEnabled = true;
        this.bottomEnabled = true;
        this.state = new ScrollBoundaryChecker();
        // All three roles start as the same view; scrollTarget changes only through touches or
        // direct assignment.
        this.headerRoot = this.scrollTarget = view;
        this.touchRoot = view;
    }

    /**
     * Scans children from last to first, so views drawn on top win. ViewPagers and non-scrollable
     * children are searched recursively; the first scrollable child hit is returned. When nothing
     * scrollable is found, fallback is returned, including for a non-scrollable leaf.
     */
    public View findTouchedView(View view, PointF point, View fallback) {
        if (view instanceof ViewGroup && point != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF childOffset = new PointF();
            while (childCount > 0) {
                View childAt = viewGroup.getChildAt(childCount - 1);
                if (ScrollInterpolator.isPointInChild(viewGroup, childAt, point.x, point.y, childOffset)) {
                    if ((childAt instanceof ViewPager) || !ScrollInterpolator.isScrollableOrPager(childAt)) {
                        // The point is moved into the child's coordinates for the recursive search
                        // and moved back afterwards, so later siblings and callers see it
                        // unchanged.
                        point.offset(childOffset.x, childOffset.y);
                        childAt = findTouchedView(childAt, point, fallback);
                        point.offset(-childOffset.x, -childOffset.y);
                    }
                    return childAt;
                }
                childCount--;
            }
        }
        return fallback;
    }

    public boolean canScrollTop() {
        return this.topEnabled && this.state.canScrollTop(this.touchRoot);
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        try {
            // For example, with the value going from 100 to 120 and scaleY 1, the target scrolls
            // 20 px. Lists go through the helper; other views use scrollBy.
            float scaleY = ((float) (intValue - this.lastOffset)) * this.scrollTarget.getScaleY();
            if (this.scrollTarget instanceof AbsListView) {
                ScrollInterpolator.scrollAbsListBy((AbsListView) this.scrollTarget, (int) scaleY);
            } else {
                this.scrollTarget.scrollBy(0, (int) scaleY);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Updated even when scrolling threw, so the next delta does not repeat this one.
        this.lastOffset = intValue;
    }

    /**
     * An id of -1 means no header or footer. For offset 50 with a header, the header moves 50, the
     * root stays at 0, topView moves 50 and bottomView 0. For offset -30 without a footer, the
     * root and bottomView move -30.
     */
    public void translateHeaders(int offset, int headerId, int footerId) {
        View headerView;
        boolean childMoved = false;
        if (headerId != -1 && (headerView = this.headerRoot.findViewById(headerId)) != null) {
            if (offset > 0) {
                headerView.setTranslationY((float) offset);
                childMoved = true;
            } else if (headerView.getTranslationY() > 0.0f) {
                headerView.setTranslationY(0.0f);
            }
        }
        if (footerId != -1) {
            View footerView = this.headerRoot.findViewById(footerId);
            if (footerView != null) {
                if (offset < 0) {
                    footerView.setTranslationY((float) offset);
                    childMoved = true;
                } else if (footerView.getTranslationY() < 0.0f) {
                    footerView.setTranslationY(0.0f);
                }
            }
        }
        // The root moves only when neither header nor footer absorbed the offset; otherwise it is
        // reset to 0.
        if (!childMoved) {
            this.headerRoot.setTranslationY((float) offset);
        } else {
            this.headerRoot.setTranslationY(0.0f);
        }
        if (this.topView != null) {
            this.topView.setTranslationY((float) Math.max(0, offset));
        }
        if (this.bottomView != null) {
            this.bottomView.setTranslationY((float) Math.min(0, offset));
        }
    }

    @Override
    public boolean canScrollBottom() {
        return this.bottomEnabled && this.state.canScrollBottom(this.touchRoot);
    }

    @Override
    public void updateTouchTarget(MotionEvent motionEvent) {
        PointF point = new PointF(motionEvent.getX(), motionEvent.getY());
        // The event position is made relative to touchRoot's left and top edges.
        point.offset((float) (-this.touchRoot.getLeft()), (float) (-this.touchRoot.getTop()));
        // The search only runs once scrollTarget differs from touchRoot; while they are equal, the
        // checker gets no touch point.
        if (this.scrollTarget != this.touchRoot) {
            this.scrollTarget = findTouchedView(this.touchRoot, point, this.scrollTarget);
        }
        if (this.scrollTarget == this.touchRoot) {
            this.state.touchPoint = null;
        } else {
            this.state.touchPoint = point;
        }
    }

    public void setState(ScrollBoundaryChecker checker) {
        // Any non-null checker replaces the current one; null fails instanceof and is stored as
        // the current checker's boundary instead.
        if (checker instanceof ScrollBoundaryChecker) {
            this.state = checker;
        } else {
            this.state.boundary = checker;
        }
    }

    public ValueAnimator.AnimatorUpdateListener startFling(int offset) {
        // A negative offset needs the target able to scroll down, a positive one able to scroll
        // up. Otherwise null is returned and no scrolling is driven. lastOffset starts at the
        // offset so the first frame scrolls only the change from it.
        if (this.scrollTarget != null && offset != 0 && ((offset < 0 && this.scrollTarget.canScrollVertically(1)) || (offset > 0 && this.scrollTarget.canScrollVertically(-1)))) {
            this.lastOffset = offset;
            return this;
        }
        return null;
    }
}
