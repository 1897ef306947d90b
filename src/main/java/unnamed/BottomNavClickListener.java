/*
 * Click handler for bottom navigation item views that takes the tapped item's menu data and passes
 * it to the menu view.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

public class BottomNavClickListener implements View.OnClickListener {
    public final BottomNavigationMenuView menuView;

    public BottomNavClickListener(BottomNavigationMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View view) {
        BottomNavigationItemView itemView = (BottomNavigationItemView) view;
        MenuItem itemData = itemView.getItemData();
        // The view must be a BottomNavigationItemView, or the cast throws. The item, the value of
        // a(menuView) and 0 go to a call on b(menuView)'s result, and the item is checked here
        // only when that call returns false.
        if (!BottomNavigationMenuView.b(this.menuView).a(itemData, BottomNavigationMenuView.a(this.menuView), 0)) {
            itemData.setChecked(true);
        }
    }
}
