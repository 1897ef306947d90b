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
            StringUtils2.logDebug("onMediaStart: ", playTime, NativeVideoView.n);
        }

        // Handles only the first start; the flag is set right away so a repeated start does
        // nothing.
        if (!NativeVideoView.a(videoView)) {
            NativeVideoView.a(videoView, true);
            NativeVideoView.a(videoView, playTime);
            NativeVideoView.b(videoView, System.currentTimeMillis());
            NativeVideoView.b(videoView);
            // A positive play time means playback is resuming. Zero means a fresh start: pause,
            // then report the start with the last position and duration.
            if (playTime > 0) {
                ((BasePresenter) NativeVideoView.c(videoView)).playbackController.resume();
            } else {
                ((BasePresenter) NativeVideoView.c(videoView)).playbackController.pause();
                VideoPresenterCallback callback = NativeVideoView.c(videoView);
                long lastPosition = videoView.l;
                long lastDuration = videoView.k;
                long duration = NativeVideoView.d(videoView);
                ((BasePresenter) callback).onPlayStart(lastPosition, lastDuration, duration);
            }

        }
    }

    @Override
    public void onProgress(int progress, int playTime) {
    }

    @Override
    public void onMediaPause(MediaPlayerAgent agent, int playTime) {
        // Pause and stop record the play time as not completed; only completion passes true.
        NativeVideoView.a(videoView, playTime, false);
        NativeVideoView.e(videoView);
    }

    @Override
    public void onMediaStop(MediaPlayerAgent agent, int playTime) {
        NativeVideoView.a(videoView, playTime, false);
        NativeVideoView.f(videoView);
    }

    @Override
    public void onMediaCompletion(MediaPlayerAgent agent, int playTime) {
        // Flags the helper as completed when there is one, before the end is recorded.
        if (NativeVideoView.g(videoView) != null) {
            NativeVideoView.g(videoView).a(true);
        }

        NativeVideoView.a(videoView, playTime, true);
        NativeVideoView.h(videoView);
    }
}
