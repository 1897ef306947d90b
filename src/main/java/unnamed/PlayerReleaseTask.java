/*
 * Runnable that releases the given MediaPlayerAgent's player through the static releasePlayer on
 * the thread that runs it.
 */
package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

public class PlayerReleaseTask implements Runnable {
    public final MediaPlayerAgent agent;

    public PlayerReleaseTask(MediaPlayerAgent agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        MediaPlayerAgent.releasePlayer(this.agent);
    }
}
