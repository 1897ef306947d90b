/*
 * Supplies the pages of the search screen's tabs. The page count and titles come from the
 * activity's search tab names. Position 0 builds the news fragment, and every other position
 * builds the web fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.discover.me.ui.WebSearchActivity;

public class WebSearchPagerAdapter extends FragmentPagerAdapter {

    public final WebSearchActivity activity;

    public WebSearchPagerAdapter(WebSearchActivity activity, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.activity = activity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the tab-name array gets an empty title instead of an
        // ArrayIndexOutOfBoundsException.
        if (position >= 0 && position < WebSearchActivity.getSearchTabNames(activity).length) {
            return WebSearchActivity.getSearchTabNames(activity)[position];
        }
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for the position, so
        // this logs each fragment creation.
        Logger2.error("WebSearchActivity", "check fragment createFragment() " + position);
        if (position == 0) {
            return WebSearchActivity.obtainNewsFragment(activity);
        }
        return WebSearchActivity.obtainWebFragment(activity);
    }

    @Override
    public int getCount() {
        return WebSearchActivity.getSearchTabNames(activity).length;
    }


}
