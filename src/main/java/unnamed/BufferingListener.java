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
            HiAdLog.debug(NativeVideoView.TAG, "onBufferingStart");
        }
        NativeMediaView nativeMediaView = this.videoView;
        // Runs only while bufferingStarted is false. It sets it and stores the current time in
        // bufferingStartTime, so later starts
        // keep the first timestamp.
        if (!nativeMediaView.bufferingStarted) {
            nativeMediaView.bufferingStarted = true;
            nativeMediaView.bufferingStartTime = System.currentTimeMillis();
        }
    }
}
