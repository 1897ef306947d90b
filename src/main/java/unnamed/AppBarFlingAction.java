/*
 * Captures everything needed for one app-bar scroll step at construction time. perform later
 * replays it as a single nested pre-scroll on the stored behavior, with the stored offset as the
 * vertical delta.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A {@link ViewCommand} that scrolls the AppBarLayout by the given offset
 * through a non-touch nested pre-scroll.
 */
public class AppBarFlingAction implements ViewCommand {
	
	public final AppBarLayout.BaseBehavior behavior;
	
	public final CoordinatorLayout coordinatorLayout;
	
	public final AppBarLayout appBarLayout;
	
	public final View view;
	
	public final int offset;
	
	public AppBarFlingAction(
			AppBarLayout.BaseBehavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, int offset) {
		this.behavior = behavior;
		this.coordinatorLayout = coordinatorLayout;
		this.appBarLayout = appBarLayout;
		this.view = view;
		this.offset = offset;
	}
	
	@Override
	public boolean perform(final View host, final ViewCommand.Arguments onViewDetachedFromWindowAction) {
		// Receives the x and y amounts the behavior consumed; the values are not read afterwards.
		final int[] consumed = new int[2];
		// Horizontal delta is 0 and vertical delta is the stored offset; the last argument selects
		// the non-touch scroll type.
		behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, view, 0, offset, consumed, 1);
		// Reports success whatever amount the behavior actually consumed.
		return true;
	}
}
