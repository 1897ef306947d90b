package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

/**
 * Wraps a single call to MediaPlayerAgent.lowerVolume so it can run later as a Runnable.
 */
public class MediaPlayerTask implements Runnable {

    public final MediaPlayerAgent agent;

    public MediaPlayerTask(MediaPlayerAgent mediaPlayerAgent) {
        this.agent = mediaPlayerAgent;
    }

    @Override
    public void run() {
        MediaPlayerAgent.lowerVolume(this.agent);
    }
}
