package unnamed;

import com.huawei.openalliance.ad.views.BaseVideoView;

/**
 * Stand-in for the ads SDK's holder of a BaseVideoView: keeps the view and has its picture
 * rescaled (BaseVideoViewRefreshTask) once the view has been laid out.
 */
public class VideoViewOwner {
    public BaseVideoView videoView;

    public void setVideoView(BaseVideoView videoView) {
        this.videoView = videoView;
        if (videoView != null) {
            videoView.post(new BaseVideoViewRefreshTask(this));
        }
    }
}
