package unnamed;

import androidx.core.widget.NestedScrollView;

import com.huawei.discover.feed.news.view.NewsDetailRecommendView;

/**
 * Feeds the recommend adapter how far the visible bottom edge has scrolled past the top of the
 * recommend view.
 */
public class RecommendScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final NewsDetailRecommendView recommendView;

    public RecommendScrollListener(NewsDetailRecommendView view) {
        recommendView = view;
    }

    /**
     * Scroll for size.
     *
     * @param nestedScrollView  nestedScrollView
     * @param pageX         x
     * @param visiblePageWidth y
     * @param oldPageX         oldX
     * @param oldPageY         oldY
     */
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int pageX, int visiblePageWidth, int oldPageX,
            int oldPageY) {
        // Despite its name, visiblePageWidth is the vertical scroll offset; adding the screen
        // height gives the bottom edge of what is visible.
        int viewTop = visiblePageWidth + NewsDetailRecommendView // Index of visiblePageWidth bottom scrolling to
                .getScreenHeight(recommendView); // Height of the screen
        // Example: scroll 800 plus screen 1920 is 2720; with the view top at 3000 nothing happens,
        // at 2500 the offset passed is 220.
        if ((visiblePageWidth + NewsDetailRecommendView.getScreenHeight(recommendView))
                <= recommendView.getTop()) { // Not enter recommend view's part yet
            return;
        }
        NewsDetailRecommendView.getRecommendAdapter(recommendView)
                .exposeOnScroll(viewTop - recommendView.getTop());
    }
}
