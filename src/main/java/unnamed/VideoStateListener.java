/*
 * Media state listener that feeds player events into the video ad view. Each event is logged.
 * Completion and a qualifying start refresh the UI, while stop and progress record the played
 * position. Progress also drives the bottom bar and countdown, and a report behind the recorded
 * position is ignored.
 */
package unnamed;

import com.huawei.discover.feed.shortvideo.view.VideoAdView;
import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;

public class VideoStateListener implements MediaStateListener {
    public final VideoAdView adView;

    public VideoStateListener(VideoAdView videoAdView) {
        this.adView = videoAdView;
    }

    @Override
    public void onMediaCompletion(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        StringUtils2.log("mediaStateListener onMediaCompletion,playTime:", playTime, "VideoAdView");
        this.adView.refreshUi(3, null);
    }

    @Override
    public void onMediaPause(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        StringUtils2.log("mediaStateListener onMediaPause,playTime:", playTime, "VideoAdView");
    }

    @Override
    public void onMediaStart(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        StringUtils2.log("mediaStateListener onMediaStart,playTime:", playTime, "VideoAdView");
        // Acts only when the needPlaying flag is clear and the status is 1 or 2. It then sets the
        // flag, so a later start with the flag still set only logs.
        if (!VideoAdView.isNeedPlaying(this.adView) && (VideoAdView.getStatus(this.adView) == 1 || VideoAdView.getStatus(this.adView) == 2)) {
            VideoAdView.setNeedPlaying(this.adView, true);
            this.adView.refreshUi(2, true);
            return;
        }
        Logger2.info("VideoAdView",
                StringUtils2.builder("mediaStateListener onMediaStart return,mStatus:").append(VideoAdView.getStatus(this.adView)).toString());
    }

    @Override
    public void onMediaStop(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        StringUtils2.log("mediaStateListener onMediaStop,playTime:", playTime, "VideoAdView");
        // Storing the stop position makes later progress below it be dropped in onProgress.
        VideoAdView.setPlayedPosition(this.adView, playTime);
        this.adView.hideLoading();
    }

    @Override
    public void onProgress(int progress, int playTime) {
        // For example, with 5000 stored, a report of 3000 is ignored. A report of 6000 updates the
        // bar, stores 6000 and updates the countdown.
        if (VideoAdView.getPlayedPosition(this.adView) > playTime) {
            Logger2.info("VideoAdView",
                    StringUtils2.builder("onProgress return mPlayedTime:").append(VideoAdView.getPlayedPosition(this.adView)).append(",playTime:").append(playTime)
                    .toString());
            return;
        }
        VideoAdView.getBottomProgress(this.adView).setProgress(progress);
        VideoAdView.setPlayedPosition(this.adView, playTime);
        VideoAdView.updateCountdown(this.adView, playTime);
    }

}
