package unnamed;

import android.widget.ImageView;

/**
 * What a video ad in the short-video list tells its page: the more button, the end of an in-list
 * or after ad, and a tap on the cover of an ad that is not playing.
 */
public interface VideoAdActionListener {
    /**
     * itemPos is the ad's position in the list; imageView is the tapped more button.
     */
    void onMoreBtClick(ImageView imageView, int itemPos);

    void onInListAdComplete();

    void onAfterAdComplete();

    void onClickCoverInList(int position);
}
