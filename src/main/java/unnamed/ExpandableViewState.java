/*
 * Holds the expanded flag and expanded-component id of an ExpandableWidget view, and saves them to
 * or restores them from a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 可展开组件状态
 * 
 *
 */
public final class ExpandableViewState {

    public boolean expanded = false;

    public int expandedComponentId = 0;

    public final View view;

    public ExpandableViewState(ExpandableWidget widget) {
        this.view = (View) widget;
    }

    public Bundle saveState() {
        final Bundle state = new Bundle();

        state.putBoolean("expanded", this.expanded);
        state.putInt("expandedComponentIdHint", this.expandedComponentId);

        return state;
    }

    /**
     * Missing keys restore as collapsed with id 0. When the state is expanded and the parent is a
     * CoordinatorLayout, that parent's a method is called with the view.
     */
    public void restoreState(Bundle state) {
        this.expanded = state.getBoolean("expanded", false);
        this.expandedComponentId = state.getInt("expandedComponentIdHint", 0);

        if (this.expanded) {
            final ViewParent parent = this.view.getParent();

            if (parent instanceof CoordinatorLayout) {
                ((CoordinatorLayout) parent).a(this.view);
            }
        }
    }

}
