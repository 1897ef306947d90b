/*
 * Menu callback that holds a navigation view. It reports every item selection as not handled and
 * does nothing on menu mode changes.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

public class NavigationMenuCallback implements MenuBuilder.Callback {
    public final NavigationView navigationView;

    public NavigationMenuCallback (NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        NavigationView navigationView = this.navigationView;
        // Returns false for every item, whatever is selected.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        return;
    }
}
