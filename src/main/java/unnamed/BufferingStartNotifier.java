/*
 * Tells each buffer listener registered on a media player agent that buffering has started,
 * skipping null entries.
 */
package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaBufferListener;

import java.util.concurrent.CopyOnWriteArraySet;

public class BufferingStartNotifier implements Runnable {
    public final MediaPlayerAgent agent;

    public BufferingStartNotifier(MediaPlayerAgent agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed during
        // the callbacks do not disturb this loop.
        for (MediaBufferListener listener : (CopyOnWriteArraySet<MediaBufferListener>) MediaPlayerAgent.bufferListeners(this.agent)) {
            if (listener != null) {
                listener.onBufferingStart();
            }
        }
    }
}
