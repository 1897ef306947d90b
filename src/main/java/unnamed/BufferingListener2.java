/*
 * Buffer listener for a native pure-video view that records when buffering starts. Update and end
 * events do nothing, and the start is logged only when debug logging is on.
 */
package unnamed;

import com.huawei.openalliance.ad.media.listener.MediaBufferListener;
import com.huawei.openalliance.ad.views.NativeMediaView;
import com.huawei.openalliance.ad.views.NativePureVideoView;

public class BufferingListener2
    implements MediaBufferListener {
    public final NativePureVideoView view;

    @Override
    public void onBufferUpdate(final int n) {
    }

    @Override
    public void onBufferingEnd() {
    }

    public BufferingListener2(final NativePureVideoView view) {
        this.view = view;
    }

    @Override
    public void onBufferingStart() {
        if (HiAdLog.isDebugEnabled()) {
            HiAdLog.debug(NativePureVideoView.TAG, "onBufferingStart");
        }
        NativeMediaView mediaView = view;
        // Only the first start while the flag is clear stamps the time, so repeated start
        // callbacks keep the earliest timestamp.
        if (!mediaView.bufferingStarted) {
            mediaView.bufferingStarted = true;
            mediaView.bufferingStartTime = System.currentTimeMillis();
        }
    }
}
