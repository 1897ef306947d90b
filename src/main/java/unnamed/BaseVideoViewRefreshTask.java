/*
 * Runnable that rescales the owner's video view texture to the video's width and height, reading
 * all three from the owner when it runs rather than at construction.
 */
package unnamed;

import com.huawei.openalliance.ad.views.BaseVideoView;

/**
 * BaseVideoView的刷新Task
 *
 */
public class BaseVideoViewRefreshTask implements Runnable {
    public final VideoViewOwner owner;

    public BaseVideoViewRefreshTask(VideoViewOwner videoLayoutManager) {
        this.owner = videoLayoutManager;
    }

    @Override
    public void run() {
        BaseVideoView videoView = owner.videoView;
        videoView.textureView.scaleTo(videoView.videoWidth, videoView.videoHeight);
    }
}
