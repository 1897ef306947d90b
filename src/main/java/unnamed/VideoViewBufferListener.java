/*
 * Forwards each media buffer event to the video view given at construction by calling the matching
 * static notify method on BaseVideoView.
 */
package unnamed;

import com.huawei.openalliance.ad.media.listener.MediaBufferListener;
import com.huawei.openalliance.ad.views.BaseVideoView;

/**
 * Implementation of {@link MediaBufferListener}
 * Reporting the media buffer status to the video view.
 *
 */
public class VideoViewBufferListener implements MediaBufferListener {

    public final BaseVideoView videoView;

    public VideoViewBufferListener(final BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferUpdate(final int precent) {
        // The percent value is passed on unchanged, with no range check.
        BaseVideoView.notifyBufferUpdate(videoView, precent);
    }

    @Override
    public void onBufferingStart() {
        BaseVideoView.notifyBufferingStart(videoView);
    }

    @Override
    public void onBufferingEnd() {
        BaseVideoView.notifyBufferingEnd(videoView);
    }
}
