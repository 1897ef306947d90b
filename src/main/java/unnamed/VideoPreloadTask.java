package unnamed;

import com.huawei.openalliance.ad.inter.data.VideoInfo;

public class VideoPreloadTask implements Runnable {
    public final VideoPreloadManager owner;
    public final VideoInfo videoInfo;

    public VideoPreloadTask(VideoPreloadManager manager, VideoInfo videoInfo) {
        this.owner = manager;
        this.videoInfo = videoInfo;
    }

    @Override
    public void run() {
        // Downloads only when the URL is HTTP(S) or the video is a local file; otherwise the
        // preload is silently skipped.
        if (AdCommonUtils.isHttpUrl(videoInfo.getVideoDownloadUrl()) || videoInfo.isLocal()) {
            VideoDownloadRunnable runnable = new VideoDownloadRunnable(this);
            ExecutorHolder.executor.execute(runnable);
        }
    }
}
