/*
 * Receives picture ad events from the short video list and turns them into page actions. A click
 * is only logged, and a finished ad plays the next video. The ad's more button either scrolls to
 * that ad or opens the more menu.
 */
package unnamed;

import android.widget.ImageView;

import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.shortvideo.ui.ShortVideoPageActivity;

/**
 * Passes picture ad events from the short video list on to its page activity.
 */
public class ShortVideoPageListener implements AdActionListener2 {
    public final ShortVideoPageActivity activity;

    public ShortVideoPageListener(ShortVideoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClick(int position) {
        Logger2.info("ShortVideoPageActivity", "AdActionListener onAdClick " + position);
    }

    @Override
    public void onMoreClick(ImageView view, int position) {
        Logger2.info("ShortVideoPageActivity", "AdActionListener onMoreClick");
        int curPos = ShortVideoPageActivity.getAdapter(activity).selectedPosition;
        // If the clicked item is not the selected one, the page first scrolls from the selected
        // position to it. Only on the selected item is the clicked view stored as the page's more
        // button and the menu opened, with no news model.
        if (position != curPos) {
            ShortVideoPageActivity.callSmoothMoveToPosition(activity, curPos, position);
        } else {
            ShortVideoPageActivity.setMoreButton(activity, view);
            ShortVideoPageActivity.callShowMoreMenu(activity, (NewsModel) null);
        }
    }

    @Override
    public void onAdComplete(int position) {
        Logger2.info("ShortVideoPageActivity", "AdActionListener onAdComplete " + position);
        ShortVideoPageActivity.callPlayNextVideo(activity);
    }
}
