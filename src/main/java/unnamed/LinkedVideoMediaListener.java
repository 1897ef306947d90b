/*
 * Passes media player state changes to a LinkedLandVideoView through its static helpers. On start
 * it marks the view as playing and, only on the first start, records the start position and
 * wall-clock time, hides the preview and notifies the event recorder. Pause, stop and completion
 * each record the end of playback with the position, flagging completion only for the last, and
 * then call the view's matching handler. Progress updates are ignored.
 */
package unnamed;

import com.huawei.openalliance.ad.linked.view.LinkedLandVideoView;
import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;

/**
 * {@link MediaStateListener}接口实现类。
 */
public class LinkedVideoMediaListener implements MediaStateListener {
    public LinkedVideoMediaListener(LinkedLandVideoView linkedView) {
        this.view = linkedView;
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaStart(MediaPlayerAgent mediaPlayerAgent, int i) {
        // The playing flag is set on every start, while the block below runs only until the
        // start-handled flag is set.
        LinkedLandVideoView.setPlaying(this.view, true);
        if (!LinkedLandVideoView.isStartHandled(this.view)) {
            if (HiAdLog.isDebugEnabled()) {
                HiAdLog.debug("LinkedLandVideoView", "onMediaStart: " + i);
            }
            // The flag is set before reporting, so later starts, such as after a pause, skip this
            // block.
            LinkedLandVideoView.setStartHandled(this.view, true);
            LinkedLandVideoView.setStartPlayTime(this.view, i);
            LinkedLandVideoView.setPlayStartTime(this.view, System.currentTimeMillis());
            LinkedLandVideoView.hidePreview(this.view);
            // A positive i goes to the monitor as a resume. An i of 0 or below counts as a fresh
            // start and also reports the view's buffering start and end times with the play start
            // time just stored.
            if (i > 0) {
                ((VideoEventRecorderImpl) LinkedLandVideoView.eventRecorder(this.view)).monitor.onPlayResumed();
            } else {
                ((VideoEventRecorderImpl) LinkedLandVideoView.eventRecorder(this.view)).monitor.onPlayStarted();
                ((VideoEventRecorderImpl) LinkedLandVideoView.eventRecorder(this.view)).reportStart(this.view.bufferingEndTime, this.view.bufferingStartTime, LinkedLandVideoView.playStartTime(this.view));
            }
        }
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaPause(MediaPlayerAgent mediaPlayerAgent, int i) {
        // false marks this end of playback as not completed.
        LinkedLandVideoView.recordPlayEnd(this.view, i, false);
        LinkedLandVideoView.onPlayPaused(this.view);
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaStop(MediaPlayerAgent mediaPlayerAgent, int i) {
        LinkedLandVideoView.recordPlayEnd(this.view, i, false);
        LinkedLandVideoView.onPlayStopped(this.view);
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaCompletion(MediaPlayerAgent mediaPlayerAgent, int i) {
        // true marks this end of playback as completed.
        LinkedLandVideoView.recordPlayEnd(this.view, i, true);
        LinkedLandVideoView.onPlayCompleted(this.view);
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onProgress(int i, int i2) {
        // 空实现，不需要处理
    }

    public final LinkedLandVideoView view;
}
