/*
 * Records on the shared state whether an AppBarLayout is fully expanded or fully collapsed,
 * updating both flags on every offset change.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener2 implements AppBarLayout.OnOffsetChangedListener {
    public final AppBarState state;

    public AppBarOffsetListener2(AppBarState state) {
        this.state = state;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarState current = this.state;
        boolean atTop = verticalOffset >= 0;
        // Offsets run from 0 down to minus the scroll range: with a range of 200, an offset of
        // -200 gives 200 + -200 = 0, so the bar counts as collapsed.
        boolean atBottom = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
        // The cast throws ClassCastException unless the state is a ScrollLinkage.
        ScrollLinkage linkage = (ScrollLinkage) current;
        linkage.topEnabled = atTop;
        linkage.bottomEnabled = atBottom;
    }
}
