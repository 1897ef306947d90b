package unnamed;

import com.huawei.openalliance.ad.inter.data.VideoInfo;
import com.huawei.openalliance.ad.views.PPSInterstitialVideoView;

/**
 * Stand-in for the ads SDK's task that readies an interstitial ad's video: on the view's thread
 * the SDK's PrefetchRunner gives the video to the view's player and prefetches it.
 */
public class InterstitialVideoTask implements Runnable {
    public final PPSInterstitialVideoView videoView;

    public final VideoInfo videoInfo;

    public InterstitialVideoTask(PPSInterstitialVideoView videoView, VideoInfo videoInfo) {
        this.videoView = videoView;
        this.videoInfo = videoInfo;
    }

    @Override
    public void run() {
        videoView.post(new PrefetchRunner(this));
    }
}
