/*
 * Bridges interstitial events to the holder's PPSInterstitialView: a playback change triggers
 * onPlayStateChanged, ignoring the flag, and a close clears the playing state before closing the
 * view.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PPSInterstitialView;

public class InterstitialCallback implements InterstitialListener {
    public final InterstitialViewHolder owner;

    public InterstitialCallback(InterstitialViewHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onPlaybackChanged(boolean state) {
        PPSInterstitialView.onPlayStateChanged(this.owner.view);
    }

    @Override
    public void onClose() {
        PPSInterstitialView.setPlaying(this.owner.view, false);
        this.owner.view.close();
    }
}
