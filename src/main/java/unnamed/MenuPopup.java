package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements MenuPopup2, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect bounds;

    /**
     * 计算弹出菜单内容的宽度
     */
    public static int measureContentWidth(ListAdapter adapter,
                                          ViewGroup parent,
                                          Context context,
                                          int maxAllowedWidth) {
        // Tracks the widest item seen so far. The result is 0 for an empty adapter.
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;

        // Measuring with UNSPECIFIED in both directions gives each item's natural size.
        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // An item view is reused only between consecutive items of the same view type. A type
            // change drops it so getView does not receive an incompatible view to convert.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // Created once and only when none is given, so getView always has a parent for its
            // layout params.
            if (parent == null) {
                parent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();
            // Stops early: once any item reaches the limit, the result is the limit itself. For
            // example, a limit of 300 and an item of 320 returns 300.
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            } else if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        return maxWidth;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
    }

    public Rect getBounds() {
        return this.bounds;
    }

    /**
     * Returns whether list item clicks are passed on to the menu.
     *
     * @return true if a list item click should trigger a menu item click
     */
    public boolean shouldDispatchClicks() {
        // Subclasses may return false to change the flag passed to performItemAction in
        // onItemClick.
        return true;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder subMenu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder subMenu, MenuItemImpl item) {
        return false;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list may wrap the menu adapter in a HeaderViewListAdapter. The item is taken from
        // the outer adapter because positions there include headers.
        final ListAdapter outerAdapter = (ListAdapter) parent.getAdapter();
        final MenuListAdapter adapter = unwrapAdapter(outerAdapter);
        MenuBuilder menu = adapter.menu;
        menu.performItemAction((MenuItem) outerAdapter.getItem(position), this,
                shouldDispatchClicks() ? 0 : 4);
    }

    public static boolean hasVisibleIcons(MenuBuilder menu) {
        final int count = menu.size();
        for (int i = 0; i < count; i++) {
            final MenuItem item = menu.getItem(i);
            // Hidden items do not count, even if they have an icon.
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    public static MenuListAdapter unwrapAdapter(ListAdapter adapter) {
        if (adapter instanceof HeaderViewListAdapter) {
            // Throws ClassCastException if the adapter, or the wrapped one, is not a
            // MenuListAdapter.
            return (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            return (MenuListAdapter) adapter;
        }
    }

    /**
     * Sets whether a title should be shown in the popup menu.
     *
     * @param showTitle true if the title should be visible, otherwise false
     */
    public abstract void setShowTitle(boolean showTitle);

    /**
     * Set the view to which this menu is anchored.
     *
     * @param anchor the view to which this menu is anchored
     */
    public abstract void setAnchorView(View anchor);

    /**
     * Sets whether item icons should be forced to show.
     *
     * @param forceShow true if icons should be forced to show
     */
    public abstract void setForceShowIcon(boolean forceShow);

    /**
     * Sets the drop-down gravity used by the menu list view.
     *
     * @param gravity gravity
     */
    public abstract void setGravity(int gravity);

    /**
     * Called to set a listener to be notified when the popup has been dismissed.
     *
     * @param listener The listener to be notified
     */
    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    /**
     * Sets the horizontal offset of the popup from its anchor view in pixels.
     *
     * @param offset the number of pixels to offset the window along its horizontal axis
     */
    public abstract void setHorizontalOffset(int offset);

    /**
     * Sets the vertical offset of the popup from its anchor view in pixels.
     *
     * @param offset the number of pixels to offset the window along its vertical axis
     */
    public abstract void setVerticalOffset(int offset);

    /**
     * Adds a menu to be shown by this popup.
     *
     * @param menu Menu
     */
    public abstract void addMenu(MenuBuilder menu);
}
