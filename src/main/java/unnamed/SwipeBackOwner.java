package unnamed;

import com.huawei.discover.library.base.view.swipeback.SwipeBackLayout;

/**
 * An activity that can be closed by swiping its content off the screen edge.
 */
public interface SwipeBackOwner {
    /**
     * The layout whose swipe closes this activity.
     */
    SwipeBackLayout getSwipeBackLayout();
}
