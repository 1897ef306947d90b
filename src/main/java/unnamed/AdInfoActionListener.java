package unnamed;

import android.widget.ImageView;

import com.huawei.discover.feed.shortvideo.view.InListAdInfoView;

/**
 * Hands the more button of an in-list video ad's info bar to the holder's video callback, with the
 * ad's position.
 */
public class AdInfoActionListener implements InListAdInfoView.ActionListener {
    public final InListVideoViewHolder holder;

    public AdInfoActionListener(InListVideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDislikeClick(ImageView view) {
        // Nothing is reported until both the video callback and the ad view are set. The position
        // always comes from the ad view.
        if (holder.videoCallback != null && holder.videoAdView != null) {
            holder.videoCallback.onMoreBtClick(view, holder.videoAdView.getPosition());
        }
    }
}
