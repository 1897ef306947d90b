package unnamed;

import com.huawei.openalliance.ad.media.listener.MediaBufferListener;
import com.huawei.openalliance.ad.views.PPSInterstitialVideoView;

/**
 * Only buffering start is handled. End and progress updates are ignored.
 */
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
        // While the flag is already set, later buffering starts keep the first recorded timestamp.
        if (!PPSInterstitialVideoView.a(this.videoView)) {
            PPSInterstitialVideoView.a(this.videoView, true);
            PPSInterstitialVideoView.a(this.videoView, System.currentTimeMillis());
        }
    }

    @Override
    public void onBufferingEnd() {

    }

    @Override
    public void onBufferUpdate(int progress) {
    }

}
