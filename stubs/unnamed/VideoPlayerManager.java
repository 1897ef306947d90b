package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

/**
 * Stand-in for the ads SDK's video player manager: hands out one shared MediaPlayerAgent, which
 * the SDK's VideoErrorListener releases after its first error (the next caller gets a new one).
 */
public class VideoPlayerManager {
    private final Object lock = new Object();

    private MediaPlayerAgent agent;

    public MediaPlayerAgent getAgent() {
        synchronized (lock) {
            if (agent == null) {
                agent = new MediaPlayerAgent();
                agent.addMediaErrorListener(new VideoErrorListener(this));
            }
            return agent;
        }
    }

    public static Object getLock(VideoPlayerManager manager) {
        return manager.lock;
    }

    public static void release(VideoPlayerManager manager) {
        synchronized (manager.lock) {
            if (manager.agent != null) {
                manager.agent.reset();
                manager.agent = null;
            }
        }
    }
}
