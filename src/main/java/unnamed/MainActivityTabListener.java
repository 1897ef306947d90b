/*
 * Keeps tab styling in step with selection. A selected tab is first reported to
 * MainActivity.selectTabAt, and then its custom view, if it has one, gets the selected icon and
 * text colour. Unselecting a tab restores the unselected icon and colour, and reselecting changes
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.discover.MainActivity;
import com.huawei.discover.R;

public class MainActivityTabListener
  implements TabLayout.OnTabSelectedListener
{
  public final MainActivity activity;
  
  public MainActivityTabListener(final MainActivity activity) {
    this.activity = activity;
  }
  
  // tab selected
  @Override
  public void onTabSelected(final TabLayout.Tab tab) {
    final int p = tab.getPosition();
    // Selection is reported before styling, so it happens even for tabs without a custom view.
    MainActivity.selectTabAt(activity, p);
    final View customView = tab.getCustomView();
    if (customView != null) {
      final ImageView tabIconImageView = (ImageView)customView.findViewById(R.id.main_page_tab_icon);
      final TextView tabTitleTextView = (TextView)customView.findViewById(R.id.main_page_tab_text);
      
      // Icon arrays are indexed by tab position, so each array needs an entry for every tab.
      tabIconImageView.setImageResource(MainActivity.selectedIconIds[p]);
      tabTitleTextView.setTextColor(activity.getColor(R.color.app_tab_text_selected));
    }
  }
  
  // tab unselected
  @Override
  public void onTabUnselected(final TabLayout.Tab tab) {
    final int p = tab.getPosition();
    final View customView = tab.getCustomView();
    // Tabs without a custom view keep their default look.
    if (customView != null) {
      final ImageView tabIconImageView = (ImageView)customView.findViewById(R.id.main_page_tab_icon);
      final TextView tabTitleTextView = (TextView)customView.findViewById(R.id.main_page_tab_text);
      
      tabIconImageView.setImageResource(MainActivity.unselectedIconIds[p]);
      tabTitleTextView.setTextColor(activity.getColor(R.color.app_tab_text_unselected));
    }
  }
  
  // tab reselected
  @Override
  public void onTabReselected(final TabLayout.Tab tab) {
  }
}
