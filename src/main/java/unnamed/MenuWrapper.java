/*
 * Maps support menu items and submenus to platform wrappers. Each wrapper is created once and
 * cached per source object, so repeated calls return the same wrapper. Objects that are not
 * support types pass through unchanged. Both caches start null and are created only when the first
 * support object of their kind arrives.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Map;

public abstract class MenuWrapper {
    public Map<SupportMenuItem, MenuItem> menuItemCache;
    public Map<SupportSubMenu, SubMenu> subMenuCache;
    public final Context context;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem)menuItem;
            if (this.menuItemCache == null) {
                this.menuItemCache = new ArrayMap<>();
            }

            // Example: wrapping the same SupportMenuItem twice builds one MenuItemWrapper, and the
            // cache holds a single entry for it.
            MenuItem wrapperMenuItem = this.menuItemCache.get(menuItem);
            if (wrapperMenuItem == null) {
                wrapperMenuItem = new MenuItemWrapper(this.context, supportMenuItem);
                this.menuItemCache.put(supportMenuItem, wrapperMenuItem);
            }

            // Reassigned so that the single return covers both the wrapped and the pass-through
            // cases.
            menuItem = wrapperMenuItem;
        }

        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu)subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new ArrayMap<>();
            }

            SubMenu subMenuWrapper = this.subMenuCache.get(supportSubMenu);
            if (subMenuWrapper == null) {
                subMenuWrapper = new SubMenuWrapper(this.context, supportSubMenu);
                this.subMenuCache.put(supportSubMenu, subMenuWrapper);
            }

            return subMenuWrapper;
        } else {
            return subMenu;
        }
    }

}
