/*
 * Gives a ViewPager one NewsDetailFragment per news item of the activity's timeline. Each fragment
 * is built new from its position and the activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.huawei.discover.feed.news.fragment.NewsDetailFragment;
import com.huawei.discover.feed.news.ui.NewsDetailWebActivity;

/**
 * One news page (NewsDetailFragment) per news of the timeline.
 */
public class NewsPagerAdapter extends FragmentStatePagerAdapter {
    public final NewsDetailWebActivity activity;

    public NewsPagerAdapter(NewsDetailWebActivity activity, FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return new NewsDetailFragment(position, activity);
    }

    @Override
    public int getCount() {
        // The count is read from the activity's list on every call, so any change to that list
        // must be followed by notifyDataSetChanged.
        return NewsDetailWebActivity.getNewsItems(activity).size();
    }
}
