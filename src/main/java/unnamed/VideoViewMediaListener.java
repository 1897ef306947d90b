/*
 * Bridges player events to a BaseVideoView through its static helpers. Start, pause and stop each
 * set the view's playing mark, record the event with its play time, then notify, in that order.
 * Completion is recorded first and stops there when replayIfLooping returns true, so the view
 * keeps its playing mark and no completion notice goes out.
 */
package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;
import com.huawei.openalliance.ad.views.BaseVideoView;

public class VideoViewMediaListener implements MediaStateListener {
    public final BaseVideoView videoView;

    public VideoViewMediaListener(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onMediaStart(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        // The screen is kept on only when keepScreenOnWhilePlaying returns true for this view.
        if (BaseVideoView.keepScreenOnWhilePlaying(videoView)) {
            videoView.setKeepScreenOn(true);
        }
        BaseVideoView.markPlaying(videoView);
        BaseVideoView.recordStart(videoView, playTime);
        BaseVideoView.notifyStart(videoView, mediaPlayerAgent, playTime);
    }

    @Override
    public void onMediaPause(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        BaseVideoView.markNotPlaying(videoView);
        BaseVideoView.recordPause(videoView, playTime);
        BaseVideoView.notifyPause(videoView, mediaPlayerAgent, playTime);
    }

    @Override
    public void onMediaStop(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        BaseVideoView.markNotPlaying(videoView);
        BaseVideoView.recordStop(videoView, playTime);
        BaseVideoView.notifyStop(videoView, mediaPlayerAgent, playTime);
    }

    @Override
    public void onProgress(int progress, int bufferedProgress) {
        // Progress notifies before recording, the reverse of the other events.
        BaseVideoView.notifyProgress(videoView, progress, bufferedProgress);
        BaseVideoView.recordProgress(videoView, progress, bufferedProgress);
    }

    @Override
    public void onMediaCompletion(MediaPlayerAgent mediaPlayerAgent, int playTime) {
        BaseVideoView.recordCompletion(videoView, playTime);
        if (BaseVideoView.replayIfLooping(videoView)) {
            return;
        }
        BaseVideoView.markNotPlaying(videoView);
        BaseVideoView.notifyCompletion(videoView, mediaPlayerAgent, playTime);
    }
}
