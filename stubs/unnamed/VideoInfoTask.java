package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.VideoInfo;

/**
 * Stand-in for the ads SDK's task that hands a video to the native video view of a presenter, on
 * the main thread.
 */
public class VideoInfoTask implements Runnable {
    private final NativeVideoViewPresenter presenter;

    private final VideoInfo videoInfo;

    public VideoInfoTask(NativeVideoViewPresenter presenter, VideoInfo videoInfo) {
        this.presenter = presenter;
        this.videoInfo = videoInfo;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (presenter.view != null) {
                presenter.view.setVideoInfo(videoInfo);
            }
        });
    }
}
