/*
 * Marks the interstitial video view as buffering when playback starts to buffer, and records the
 * start time through static accessors on the view. Buffer-end and progress events are ignored.
 */
package unnamed;

import com.huawei.openalliance.ad.media.listener.MediaBufferListener;
import com.huawei.openalliance.ad.views.PPSInterstitialVideoView;

public class InterstitialBufferListener implements MediaBufferListener {

    public final PPSInterstitialVideoView videoView;

    public InterstitialBufferListener(PPSInterstitialVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingStart() {
        if (HiAdLog.isDebugEnabled()) {
            HiAdLog.debug("PPSInterstitialVideoView", "onBufferingStart");
        }
        // Because of this check, repeated start events keep the first start time while the flag
        // stays set.
        if (!PPSInterstitialVideoView.isBuffering(this.videoView)) {
            PPSInterstitialVideoView.setBuffering(this.videoView, true);
            PPSInterstitialVideoView.setBufferingStartTime(this.videoView, System.currentTimeMillis());
        }
    }

    @Override
    public void onBufferingEnd() {

    }

    @Override
    public void onBufferUpdate(int progress) {
    }

}
