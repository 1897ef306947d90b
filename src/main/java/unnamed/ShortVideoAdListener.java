/*
 * Forwards video-ad events from the short-video list to static helpers on ShortVideoPageActivity,
 * acting on the activity given at construction.
 */
package unnamed;

import android.widget.ImageView;

import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.shortvideo.ui.ShortVideoPageActivity;

public class ShortVideoAdListener implements VideoAdActionListener {
    public final ShortVideoPageActivity activity;

    public ShortVideoAdListener(ShortVideoPageActivity pageActivity) {
        activity = pageActivity;
    }

    public void onMoreBtClick(ImageView imageView, int itemPos) {
        
        Logger2.info("ShortVideoPageActivity", "ViedoAdActionListener onMoreBtClick");
        // A tap on an item that is not selected only scrolls from the selected position to it;
        // only a tap on the selected item opens the more menu.
        int curPos = ShortVideoPageActivity.getAdapter(activity).selectedPosition;
        if (itemPos != curPos) {
            ShortVideoPageActivity.callSmoothMoveToPosition(activity, curPos, itemPos);
        } else {
            // The button is stored before the menu opens, and the menu is shown with no news
            // model.
            ShortVideoPageActivity.setMoreButton(activity, imageView);
            ShortVideoPageActivity.callShowMoreMenu(activity, (NewsModel) null);
        }
    }

    public void onInListAdComplete() {
       
        Logger2.info("ShortVideoPageActivity", "ViedoAdActionListener onInListAdComplete");
        ShortVideoPageActivity.callPlayNextVideo(activity);
    }

    public void reportAdClick(int itemPos) {
        
        Logger2.info("ShortVideoPageActivity", "-----begin report ad click envent");
    }

    public void onAfterAdComplete() {
        
        Logger2.info("ShortVideoPageActivity", "ViedoAdActionListener onAfterAdComplete");
        // Playback resumes before the next video is requested.
        ShortVideoPageActivity.callResumeAfterAd(activity);
        ShortVideoPageActivity.callPlayNextVideo(activity);
    }

    public void onClickCoverInList(int position) {
        Logger2.info("ShortVideoPageActivity", "ViedoAdActionListener onClickCoverInList");
        // The tapped cover's position is passed on as the selected item.
        ShortVideoPageActivity.callOnVideoItemSelected(activity, position);
    }
}
