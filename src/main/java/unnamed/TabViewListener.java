package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.discover.feed.DiscoverFragment;
import com.huawei.discover.feed.R$layout;

/**
 * Tab视图选项卡监听类
 *
 */
public class TabViewListener implements TabLayout.c {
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
    public void a(final TabLayout.Tab tab) {
    }

    /**
     * When a tab is added, it gets a TextView inflated from tab_item showing the tab's text.
     */
    @Override
    public void b(final TabLayout.Tab tab) {
        final Context context = mFragment.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final int layoutId = R$layout.tab_item;
        // A null parent means the layout's own root layout params are not applied.
        final TextView tabView = (TextView) inflater.inflate(layoutId, null);
        tabView.setText(tab.b);
        // a() is called after assigning e, so the tab redraws with the new view.
        tab.e = tabView;
        tab.a();
    }

    @Override
    public void c(final TabLayout.Tab tab) {
        // The custom view is cleared when the tab is removed.
        tab.e = null;
        tab.a();
    }
}
