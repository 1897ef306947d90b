package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

/**
 * Runnable that calls MediaPlayerAgent.pausePlay with the captured player each time it runs.
 */
public class MediaPlayerRunnable implements Runnable {
    public final MediaPlayerAgent player;

    public MediaPlayerRunnable(MediaPlayerAgent mediaPlayerAgent) {
        this.player = mediaPlayerAgent;
    }

    @Override // java.lang.Runnable
    public void run() {
        MediaPlayerAgent.pausePlay(this.player);
    }
}
