/*
 * Runs when an interstitial video's info is ready: it hands the download URL to the inner video
 * view, marks the video prepared, starts playback if a play request was waiting, and then
 * prefetches.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PPSInterstitialVideoView;

public class PrefetchRunner implements Runnable {

    public final InterstitialVideoTask task;

    public PrefetchRunner(InterstitialVideoTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        PPSInterstitialVideoView.getVideoView(task.videoView).setVideoFileUrl(task.videoInfo.getVideoDownloadUrl());
        PPSInterstitialVideoView.setVideoPrepared(task.videoView, true);
        // When isPlayPending returns true it is reset to false before play(true) runs.
        if (PPSInterstitialVideoView.isPlayPending(task.videoView)) {
            PPSInterstitialVideoView.setPlayPending(task.videoView, false);
            task.videoView.play(true);
        }
        // Prefetch runs whether or not a pending play was started.
        PPSInterstitialVideoView.getVideoView(task.videoView).prefetch();
    }
}
