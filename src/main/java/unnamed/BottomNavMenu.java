/*
 * Menu for a bottom navigation bar. It holds at most five items, inserts each new item by a
 * computed ordering and marks it exclusive-checkable, and rejects every submenu. Item-change
 * dispatch is stopped before an insertion and started again after onItemsChanged(true).
 */
package unnamed;

import android.content.Context;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;

public final class BottomNavMenu extends MenuBuilder {

    public BottomNavMenu(Context context) {
        super(context);
    }

    @Override
    public MenuItem addInternal(int groupId, int itemId, int order, CharSequence title) {
        // The check runs before insertion, so a sixth item is refused and the menu keeps five.
        if (size() + 1 > 5) {
            throw new IllegalArgumentException(
                    "Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
        }
        stopDispatchingItemsChanged();
        // the upper 16 bits of the order select the category
        final int category = (~0xffff & order) >> 16;
        // A negative order carries its sign into the category and is rejected like an index past
        // sCategoryToOrder. Example: order 0x00020003 gives category 2 and ordering
        // sCategoryToOrder[2] << 16 | 3.
        if (category >= 0 && category < sCategoryToOrder.length) {
            final int ordering = sCategoryToOrder[category] << 16 | 0xffff & order;
            final MenuItemImpl item =
                    new MenuItemImpl(this, groupId, itemId, order, ordering, title, mDefaultShowAsAction);
            final ContextMenu.ContextMenuInfo menuInfo = mCurrentMenuInfo;
            if (menuInfo != null) {
                item.mMenuInfo = menuInfo;
            }

            final ArrayList<MenuItemImpl> items = mItems;
            int newIndex = 0;
            // Scanning from the end, the item goes right after the last one whose ordering is not
            // greater, so equal orderings keep insertion order; if there is no such item, it goes
            // first.
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).mOrdering <= ordering) {
                    newIndex = i + 1;
                    break;
                }
            }
            // Position the item in its place
            items.add(newIndex, item);
            onItemsChanged(true);
            item.setExclusiveCheckable(true);
            startDispatchingItemsChanged();
            return item;
        }
        throw new IllegalArgumentException("order does not contain a valid category.");
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        throw new UnsupportedOperationException(
                "BottomNavigationView does not support submenus");
    }
}
