package unnamed;

import com.huawei.openalliance.ad.media.listener.MediaBufferListener;
import com.huawei.openalliance.ad.views.NativeMediaView;
import com.huawei.openalliance.ad.views.NativeVideoView;

public class BufferingListener implements MediaBufferListener {
    public final NativeVideoView videoView;

    public BufferingListener(NativeVideoView nativeVideoView) {
        this.videoView = nativeVideoView;
    }

    /**
     * Buffer progress and buffering end are ignored. Only a buffering start is handled.
     */
    @Override // com.huawei.openalliance.ad.media.listener.MediaBufferListener
    public void onBufferUpdate(int i) {
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaBufferListener
    public void onBufferingEnd() {
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaBufferListener
    public void onBufferingStart() {
        // The debug check skips the log call when debug logging is off.
        if (HiAdLog.isDebugEnabled()) {
            HiAdLog.debug(NativeVideoView.n, "onBufferingStart");
        }
        NativeMediaView nativeMediaView = this.videoView;
        // Runs only while j is false. It sets j and stores the current time in k, so later starts
        // keep the first timestamp.
        if (!nativeMediaView.j) {
            nativeMediaView.j = true;
            nativeMediaView.k = System.currentTimeMillis();
        }
    }
}
