/*
 * Captures a media player agent and a start position so that the playFrom call can be handed to
 * another thread or queue.
 */
package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

/**
 * Runs MediaPlayerAgent.playFrom with the stored agent and position later.
 */
public class MediaPlayerCallTask implements Runnable {
    public final MediaPlayerAgent agent;
    public final Long position;

    public MediaPlayerCallTask(MediaPlayerAgent agent, Long position) {
        this.agent = agent;
        this.position = position;
    }

    @Override
    public void run() {
        // The boxed position is passed through unchanged, including when it is null.
        MediaPlayerAgent.playFrom(agent, this.position);
    }
}
