/*
 * Opens cascading submenus on hover after a 200 ms delay. Entering an item cancels pending tasks
 * and schedules one, and leaving the item cancels the tasks scheduled for its menu.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MenuItem;

public class MenuHoverHandler implements MenuHoverListener {
    public final CascadingPopup menu;

    public MenuHoverHandler(final CascadingPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onItemHoverEnter(final MenuBuilder menuBuilder, final MenuItem menuItem) {
        // A null token clears every pending callback on the handler, not only those of this menu.
        this.menu.handler.removeCallbacksAndMessages(null);
        int notFound = -1;
        int i = 0;
        int menuIndex;
        while (true) {
            menuIndex = notFound;
            if (i >= this.menu.menuInfos.size()) {
                break;
            }
            if (menuBuilder == this.menu.menuInfos.get(i).menu) {
                menuIndex = i;
                break;
            }
            ++i;
        }
        if (menuIndex == -1) {
            return;
        }
        // The entry after the hovered menu, if any, is handed to the delayed task
        ++menuIndex;
        CascadingPopup.MenuInfo nextInfo;
        if (menuIndex < this.menu.menuInfos.size()) {
            nextInfo = this.menu.menuInfos.get(menuIndex);
        }
        else {
            nextInfo = null;
        }
        // The hovered menu is the token, so onItemHoverExit can remove this task; for example,
        // with three menus, hovering in the last one posts a null next entry.
        this.menu.handler.postAtTime(new SubmenuOpenTask(this, nextInfo, menuItem, menuBuilder), menuBuilder, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void onItemHoverExit(final MenuBuilder menuBuilder, final MenuItem menuItem) {
        this.menu.handler.removeCallbacksAndMessages(menuBuilder);
    }
}
