package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;
import com.huawei.openalliance.ad.views.BaseVideoView;

/**
 * Forwards each player callback to the held view through its static helpers, in the order written
 * inside each callback.
 */
public class VideoViewMediaListener implements MediaStateListener {
    public final BaseVideoView videoView;

    public VideoViewMediaListener(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onMediaStart(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        // Keep-screen-on is switched on only here, and only when the view's check passes; pause,
        // stop and completion never set it.
        if (BaseVideoView.a(videoView)) {
            videoView.setKeepScreenOn(true);
        }
        BaseVideoView.b(videoView);
        BaseVideoView.a(videoView, playTime);
        BaseVideoView.a(videoView, mediaPlayerAgent, playTime);
    }

    @Override
    public void onMediaPause(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        BaseVideoView.c(videoView);
        BaseVideoView.b(videoView, playTime);
        BaseVideoView.b(videoView, mediaPlayerAgent, playTime);
    }

    @Override
    public void onMediaStop(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        BaseVideoView.c(videoView);
        BaseVideoView.c(videoView, playTime);
        BaseVideoView.c(videoView, mediaPlayerAgent, playTime);
    }

    @Override
    public void onProgress(int progress, int bufferedProgress) {
        BaseVideoView.a(videoView, progress, bufferedProgress);
        BaseVideoView.b(videoView, progress, bufferedProgress);
    }

    @Override
    public void onMediaCompletion(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        BaseVideoView.d(videoView, playTime);
        // The play time is passed on first; when this check is true the method returns and the
        // last two calls are skipped.
        if (BaseVideoView.d(videoView)) {
            return;
        }
        BaseVideoView.c(videoView);
        BaseVideoView.d(videoView, mediaPlayerAgent, playTime);
    }
}
