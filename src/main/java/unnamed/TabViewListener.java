package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.discover.feed.DiscoverFragment;
import com.huawei.discover.feed.R;

/**
 * Tab视图选项卡监听类
 *
 */
public class TabViewListener implements TabLayout.OnTabSelectedListener {
    public final DiscoverFragment mFragment;

    /**
     * 构造方法
     *
     * @param fragment 目标拥有者
     */
    public TabViewListener(DiscoverFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }

    /**
     * The selected tab gets a TextView inflated from tab_item showing the tab's text.
     */
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        final Context context = mFragment.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final int layoutId = R.layout.tab_item;
        // A null parent means the layout's own root layout params are not applied.
        final TextView tabView = (TextView) inflater.inflate(layoutId, null);
        tabView.setText(tab.getText());
        // Setting the custom view redraws the tab with it.
        tab.setCustomView(tabView);
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        // The custom view is cleared when the tab is unselected.
        tab.setCustomView(null);
    }
}
