/*
 * When run, scales the video view's texture view to the video width and height the view holds at
 * that moment.
 */
package unnamed;

import com.huawei.openalliance.ad.views.BaseVideoView;

public class VideoViewUpdateTask implements Runnable {

    public final BaseVideoView videoView;

    public VideoViewUpdateTask(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        BaseVideoView videoView = this.videoView;
        videoView.textureView.scaleTo(videoView.videoWidth, videoView.videoHeight);
    }
}
