package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaErrorListener;

/**
 * Reacts to the first playback error by detaching itself and releasing the owner's player.
 */
public class VideoErrorListener implements MediaErrorListener {
    public final VideoPlayerManager owner;

    public VideoErrorListener(VideoPlayerManager owner) {
        this.owner = owner;
    }

    /**
     * Called when the video play error.
     *
     * @param agent media player agent
     */
    @Override
    public void onError(MediaPlayerAgent agent, int category, int videoEndType, int videoStartType) {
        Logger2.error("HiAdVideoPlayerManager", "onError: " + agent);
        // unregister this error listener
        synchronized (VideoPlayerManager.getLock(this.owner)) {
            agent.removeMediaErrorListener(this);
        }

        // release this player
        VideoPlayerManager.release(this.owner);
    }
}
