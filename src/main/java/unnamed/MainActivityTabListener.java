package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.discover.MainActivity;
import com.huawei.discover.R;

/**
 * Tells the activity which tab was selected and swaps each tab's icon and title colour between the
 * selected and unselected styles.
 */
public class MainActivityTabListener
  implements TabLayout.c
{
  public final MainActivity activity;
  
  public MainActivityTabListener(final MainActivity activity) {
    this.activity = activity;
  }
  
  // tab selected
  @Override
  public void b(final TabLayout.f tab) {
    // p indexes selectedIconIds and unselectedIconIds, so those arrays must cover every tab.
    final int p = tab.d;
    MainActivity.selectTabAt(activity, p);
    final View customView = tab.e;
    // Tabs without a custom view only notify the activity.
    if (customView != null) {
      final ImageView tabIconImageView = (ImageView)customView.findViewById(R.id.tab_icon);
      final TextView tabTitleTextView = (TextView)customView.findViewById(R.id.tab_title);
      
      tabIconImageView.setImageResource(MainActivity.selectedIconIds[p]);
      tabTitleTextView.setTextColor(activity.getColor(R.color.blue_600));
    }
  }
  
  // tab unselected
  @Override
  public void c(final TabLayout.f tab) {
    final int p = tab.d;
    final View customView = tab.e;
    if (customView != null) {
      final ImageView tabIconImageView = (ImageView)customView.findViewById(R.id.tab_icon);
      final TextView tabTitleTextView = (TextView)customView.findViewById(R.id.tab_title);
      
      tabIconImageView.setImageResource(MainActivity.unselectedIconIds[p]);
      tabTitleTextView.setTextColor(activity.getColor(R.color.grey_650));
    }
  }
  
  // tab reselected
  @Override
  public void a(final TabLayout.f tab) {
  }
}
