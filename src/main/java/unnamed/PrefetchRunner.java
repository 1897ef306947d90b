package unnamed;

import com.huawei.openalliance.ad.views.PPSInterstitialVideoView;

public class PrefetchRunner implements Runnable {

    public final InterstitialVideoTask task;

    public PrefetchRunner(InterstitialVideoTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The URL is set first, then the flags, and prefetch is called last.
        PPSInterstitialVideoView.b(task.videoView).setVideoFileUrl(task.videoInfo.getVideoDownloadUrl());
        PPSInterstitialVideoView.b(task.videoView, true);
        // When c returns true it is reset to false before a(true) runs.
        if (PPSInterstitialVideoView.c(task.videoView)) {
            PPSInterstitialVideoView.c(task.videoView, false);
            task.videoView.a(true);
        }
        PPSInterstitialVideoView.b(task.videoView).prefetch();
    }
}
