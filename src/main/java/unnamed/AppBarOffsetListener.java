package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.discover.feed.news.ui.NewsDetailWebActivity;

/**
 * As the app bar collapses over the date bar, the header bar's small date list fades in: the
 * slide offset is the share of the date bar's height scrolled away.
 */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final NewsDetailWebActivity activity;

    public AppBarOffsetListener(NewsDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stored on the activity before the header bar is updated.
        NewsDetailWebActivity.setAppBarOffset(activity, verticalOffset);
        // verticalOffset is 0 or negative. For example, -60 over a 120 px date bar gives 0.5, and
        // the result is capped at 1.
        float offset = Math.abs(verticalOffset) / (float) NewsDetailWebActivity.getDateBarHeight(activity);
        NewsDetailWebActivity.getHeaderBar(activity).setSlideOffset(Math.min(1f, offset));
    }
}
