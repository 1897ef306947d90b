/*
 * Scrolls with LinearSmoothScroller's default behaviour and only keeps the layout manager that
 * created it.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The smooth scroller that SmoothScrollLinearLayoutManager starts for smoothScrollToPosition.
 */
public class PositionSmoothScroller extends LinearSmoothScroller {
    public final SmoothScrollLinearLayoutManager layoutManager;

    public PositionSmoothScroller(SmoothScrollLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }
}
