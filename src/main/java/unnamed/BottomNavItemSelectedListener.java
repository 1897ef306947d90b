/*
 * Forwards a menu selection to the held bottom navigation view by calling the static helpers a and
 * then b on it.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavItemSelectedListener implements MenuBuilder.Callback {
    public final BottomNavigationView view;

    public BottomNavItemSelectedListener(BottomNavigationView viewA) {
        this.view = viewA;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        BottomNavigationView.a(this.view);
        BottomNavigationView.b(this.view);
        // Returning false reports the selection as not handled to the MenuBuilder.
        return false;
    }
}
