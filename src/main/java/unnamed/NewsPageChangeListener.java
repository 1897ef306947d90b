package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.huawei.discover.feed.news.ui.NewsDetailWebActivity;

/**
 * Paging to another news selects its date in the date bar and in the header bar, which plays its
 * date animation in the direction of the move.
 */
public class NewsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final NewsDetailWebActivity activity;

    public NewsPageChangeListener(NewsDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Computed first, before the selection calls run, so the direction compares the new
        // position with the count as it stood. A larger position plays the right-to-left
        // animation.
        boolean rightToLeft = position > NewsSelectionState.Holder.instance.count;
        NewsDetailWebActivity.callSetSelectedIndex(activity, position);
        NewsDetailWebActivity.getDateRecyclerView(activity).setSelectedDate(position);
        NewsDetailWebActivity.getHeaderBar(activity).playDateLayoutAnimation(rightToLeft);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
