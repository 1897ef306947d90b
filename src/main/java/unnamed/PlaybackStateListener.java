/*
 * Relays media player events to a LinkedVideoView. Pause, stop and completion each record the play
 * end with the reported value; only completion passes true. Start marks the view as playing and
 * stores both the reported value and the wall-clock time. It then tells the view's event recorder
 * monitor whether playback resumed or started. A fresh start also reports the view's buffering
 * times and play start time. Progress callbacks cause no action.
 */
package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;

public class PlaybackStateListener implements MediaStateListener {
    public final com.huawei.openalliance.ad.views.LinkedVideoView view;

    public PlaybackStateListener(com.huawei.openalliance.ad.views.LinkedVideoView view) {
        this.view = view;
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaPause(MediaPlayerAgent mediaPlayerAgent, int i) {
        // Passing false records this end as not completed, unlike onMediaCompletion.
        com.huawei.openalliance.ad.views.LinkedVideoView.recordPlayEnd(this.view, i, false);
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onProgress(int i, int i2) {
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaStop(MediaPlayerAgent mediaPlayerAgent, int i) {
        com.huawei.openalliance.ad.views.LinkedVideoView.recordPlayEnd(this.view, i, false);
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaStart(MediaPlayerAgent mediaPlayerAgent, int i) {
        // The start is logged only when debug logging is on.
        if (HiAdLog.isDebugEnabled()) {
            HiAdLog.debug(com.huawei.openalliance.ad.views.LinkedVideoView.logTag(this.view), "onMediaStart: " + i);
        }
        com.huawei.openalliance.ad.views.LinkedVideoView.setPlaying(this.view, true);
        // The player's reported value is kept as the start point, while the next line stores the
        // current time in milliseconds.
        com.huawei.openalliance.ad.views.LinkedVideoView.setStartPlayTime(this.view, (long) i);
        com.huawei.openalliance.ad.views.LinkedVideoView.setPlayStartTime(this.view, System.currentTimeMillis());
        // A start past position 0 takes the resume path and returns early. Only a start from 0
        // reaches onPlayStarted() and the start report.
        if (i > 0) {
            ((VideoEventRecorderImpl) com.huawei.openalliance.ad.views.LinkedVideoView.eventRecorder(this.view)).monitor.onPlayResumed();
            return;
        }
        ((VideoEventRecorderImpl) com.huawei.openalliance.ad.views.LinkedVideoView.eventRecorder(this.view)).monitor.onPlayStarted();
        // The buffering end and start times are read directly from the view's fields, then passed
        // together with the wall-clock start time stored above.
        VideoEventRecorderImpl controller = com.huawei.openalliance.ad.views.LinkedVideoView.eventRecorder(this.view);
        com.huawei.openalliance.ad.views.LinkedVideoView mediaView = this.view;
        ((VideoEventRecorderImpl) controller).reportStart(mediaView.bufferingEndTime, mediaView.bufferingStartTime, com.huawei.openalliance.ad.views.LinkedVideoView.playStartTime(mediaView));
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaCompletion(MediaPlayerAgent mediaPlayerAgent, int i) {
        // True marks this play end as completed, the only callback that does so.
        com.huawei.openalliance.ad.views.LinkedVideoView.recordPlayEnd(this.view, i, true);
    }
}
