/*
 * Contract for a view component tied to a MenuBuilder: it attaches to a ViewHost, binds data from
 * a context and menu, reports whether items are allowed or removable and whether it is expanded,
 * saves and restores Parcelable state, and tells a ViewStateListener about item updates and
 * touches.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface ComponentView {
    boolean attachView(ViewHost viewHost);

    int getId();

    boolean isAllowed(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);

    boolean isExpanded();

    boolean isRemovable(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);

    void restoreState(Parcelable parcelable);

    Parcelable saveState();

    void setExpanded(boolean expanded);

    void setStateListener(ViewStateListener viewStateListener);

    void updateSelection(MenuBuilder menuBuilder, boolean selected);

    void bindData(Context context, MenuBuilder menuBuilder);

    public interface ViewStateListener {
        void onItemUpdated(MenuBuilder menuBuilder, boolean updated);

        boolean onItemTouched(MenuBuilder menuBuilder);
    }
}
