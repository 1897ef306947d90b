package unnamed;

/**
 * Stand-in for the ads SDK's download of a preloaded video: the VideoPreloadTask's manager
 * fetches its video.
 */
public class VideoDownloadRunnable implements Runnable {
    private final VideoPreloadTask task;

    public VideoDownloadRunnable(VideoPreloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.download(task.videoInfo);
    }
}
