/*
 * Forwards media player events to a native video view. A start event is acted on only while the
 * view's started flag is unset. It records the start position and wall-clock time, hides the
 * preview, and resumes or pauses the presenter's playback controller. Pause, stop and completion
 * each record the play end at the given position before the view's matching handler runs. Only
 * completion marks that end as complete. Progress events are ignored.
 */
package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;
import com.huawei.openalliance.ad.views.NativeVideoView;

public class VideoMediaStateListener implements MediaStateListener {
    public final NativeVideoView videoView;

    public VideoMediaStateListener(NativeVideoView view) {
        this.videoView = view;
    }

    @Override
    public void onMediaStart(MediaPlayerAgent agent, int playTime) {
        if (HiAdLog.isDebugEnabled()) {
            HiAdLog.debug(NativeVideoView.TAG, "onMediaStart: " + playTime);
        }

        // Repeated start events do nothing until the started flag is cleared elsewhere.
        if (!NativeVideoView.isMediaStarted(videoView)) {
            NativeVideoView.setMediaStarted(videoView, true);
            NativeVideoView.setStartPlayTime(videoView, playTime);
            NativeVideoView.setPlayStartTime(videoView, System.currentTimeMillis());
            NativeVideoView.hidePreview(videoView);
            // A positive playTime resumes the controller. Zero or less pauses it and reports play
            // start with the buffering end time, the buffering start time and the recorded play
            // start time.
            if (playTime > 0) {
                ((BasePresenter) NativeVideoView.presenter(videoView)).playbackController.resume();
            } else {
                ((BasePresenter) NativeVideoView.presenter(videoView)).playbackController.pause();
                VideoPresenterCallback callback = NativeVideoView.presenter(videoView);
                long lastPosition = videoView.bufferingEndTime;
                long lastDuration = videoView.bufferingStartTime;
                long duration = NativeVideoView.playStartTime(videoView);
                ((BasePresenter) callback).onPlayStart(lastPosition, lastDuration, duration);
            }

        }
    }

    @Override
    public void onProgress(int progress, int playTime) {
    }

    @Override
    public void onMediaPause(MediaPlayerAgent agent, int playTime) {
        NativeVideoView.recordPlayEnd(videoView, playTime, false);
        NativeVideoView.onPlayPaused(videoView);
    }

    @Override
    public void onMediaStop(MediaPlayerAgent agent, int playTime) {
        NativeVideoView.recordPlayEnd(videoView, playTime, false);
        NativeVideoView.onPlayStopped(videoView);
    }

    @Override
    public void onMediaCompletion(MediaPlayerAgent agent, int playTime) {
        // Video info may be null. The completed mark is set only when the info exists, but the
        // play end is recorded either way.
        if (NativeVideoView.videoInfo(videoView) != null) {
            NativeVideoView.videoInfo(videoView).setPlayCompleted(true);
        }

        NativeVideoView.recordPlayEnd(videoView, playTime, true);
        NativeVideoView.onPlayCompleted(videoView);
    }
}
