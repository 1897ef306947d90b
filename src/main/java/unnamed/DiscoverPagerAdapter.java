package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.discover.feed.DiscoverFragment;

/**
 * The Discover tab's two pages, global and local news, titled from
 * DiscoverFragment.TOP_TAB_TITLE_RESOURCE_IDS. A page is taken from the fragment's cache
 * (restored after a configuration change) or made from its route and cached there.
 */
public class DiscoverPagerAdapter extends FragmentPagerAdapter {
    /**
     * getItem indexes this by page position, so it must keep the order and length of
     * TOP_TAB_TITLE_RESOURCE_IDS, which getCount returns.
     */
    public static final String[] PAGE_PATHS = {"/feed/main/globalnews", "/feed/main/localnews"};

    public final DiscoverFragment discoverFragment;

    public DiscoverPagerAdapter(DiscoverFragment discoverFragment, FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.discoverFragment = discoverFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Taking the cached page first keeps one fragment per position after the fragment is
        // recreated.
        Fragment fragment = discoverFragment.cachedFragments.get(position);
        if (fragment == null) {
            fragment = (Fragment) StringUtils2.navigate(PAGE_PATHS[position]);
            discoverFragment.cachedFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return DiscoverFragment.TOP_TAB_TITLE_RESOURCE_IDS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return discoverFragment.getString(DiscoverFragment.TOP_TAB_TITLE_RESOURCE_IDS[position]);
    }
}
