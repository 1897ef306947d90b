package unnamed;

import android.widget.ImageView;

/**
 * What a picture ad in the short-video list tells its page: a tap on the ad, its more button, and
 * the end of its show (countdown over or closed).
 */
public interface AdActionListener2 {
    void onAdClick(int position);

    void onMoreClick(ImageView view, int position);

    /**
     * Called once the ad's show ends: its countdown ran out or it was closed.
     */
    void onAdComplete(int position);
}
