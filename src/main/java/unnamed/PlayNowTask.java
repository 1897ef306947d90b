package unnamed;

import com.huawei.discover.feed.news.view.NewsVideoView;

/**
 * Starts a news video that has come far enough on screen.
 */
public class PlayNowTask implements Runnable {
    public final NewsVideoView videoView;

    public PlayNowTask(NewsVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        // The task keeps a strong reference to the view until the task itself is dropped.
        videoView.play(true);
    }
}
