package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

public class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View anchorView;
    public final int expandState;
    public final ExpandableWidget component;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View anchorView, int expandState, ExpandableWidget component) {
        this.behavior = behavior;
        this.anchorView = anchorView;
        this.expandState = expandState;
        this.component = component;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the check runs at most once, even if the behavior call causes further
        // layout.
        this.anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.a == this.expandState) {
            this.behavior.a((View) this.component, this.anchorView, this.component.isExpanded(), false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }

}
