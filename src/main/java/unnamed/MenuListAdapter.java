/*
 * Adapts a menu's items to a list view while hiding the menu's expanded item. updateHiddenIndex
 * finds that item's position, getCount drops one from the size when it is found, and getItem
 * shifts later positions up by one to skip it. The list read is either the non-action items or the
 * visible items, chosen once at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public class MenuListAdapter extends BaseAdapter {
    public boolean forceShowIcon;
    /**
     * Position of the expanded item among the non-action items, or -1 when nothing is expanded or
     * the item is not in that list.
     */
    public int hiddenIndex = -1;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    public MenuBuilder menu;
    public final boolean useFullList;

    public MenuListAdapter(MenuBuilder menuBuilder, LayoutInflater inflater, boolean useFullList, int itemLayoutRes) {
        this.useFullList = useFullList;
        this.inflater = inflater;
        this.menu = menuBuilder;
        this.itemLayoutRes = itemLayoutRes;
        updateHiddenIndex();
    }

    public void updateHiddenIndex() {
        MenuBuilder menuBuilder = menu;
        MenuItemImpl expandedItem = menuBuilder.expandedItem;
        if (expandedItem != null) {
            // flagActionItems runs before nonActionItems is read, here and in the other methods
            // that read it.
            menuBuilder.flagActionItems();
            ArrayList items = menuBuilder.nonActionItems;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (((MenuItemImpl) items.get(i)) == expandedItem) {
                    hiddenIndex = i;
                    return;
                }
            }
        }
        // Reached when nothing is expanded or the expanded item is not found.
        hiddenIndex = -1;
    }

    @Override
    public int getCount() {
        ArrayList items;
        if (useFullList) {
            MenuBuilder menuBuilder = menu;
            menuBuilder.flagActionItems();
            items = menuBuilder.nonActionItems;
        } else {
            items = menu.getVisibleItems();
        }
        if (hiddenIndex < 0) {
            return items.size();
        }
        return items.size() - 1;
    }

    @Override
    public MenuItemImpl getItem(int i) {
        ArrayList items;
        if (useFullList) {
            MenuBuilder menuBuilder = menu;
            menuBuilder.flagActionItems();
            items = menuBuilder.nonActionItems;
        } else {
            items = menu.getVisibleItems();
        }
        int hidden = hiddenIndex;
        // Skip over the hidden (expanded) item
        if (hidden >= 0 && i >= hidden) {
            // With hiddenIndex 2, positions 0 and 1 map straight through, while position 2 returns
            // items[3].
            i++;
        }
        return (MenuItemImpl) items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int previousGroup;
        if (view == null) {
            view = inflater.inflate(itemLayoutRes, viewGroup, false);
        }
        int group = getItem(i).groupId;
        int previousIndex = i - 1;
        // The first row compares with itself, so it never shows a group divider. Later rows show
        // one when the menu enables dividers and their group differs from the row above.
        if (previousIndex >= 0) {
            previousGroup = getItem(previousIndex).groupId;
        } else {
            previousGroup = group;
        }
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        listMenuItemView.setGroupDividerEnabled(menu.isGroupDividerEnabled() && group != previousGroup);
        MenuView.ItemView itemView = (MenuView.ItemView) view;
        if (forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemView.initialize(getItem(i), 0);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The hidden index is refreshed before observers are told, so the count they read matches
        // the new menu state.
        updateHiddenIndex();
        super.notifyDataSetChanged();
    }
}
