package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

public class MediaPlayerAgentTask implements Runnable {

    public final MediaPlayerAgent agent;

    public MediaPlayerAgentTask(MediaPlayerAgent agent) {
        this.agent = agent;
    }

    /**
     * Calls MediaPlayerAgent.stopPlay on the agent from whatever thread runs this task.
     */
    @Override
    public void run() {
        MediaPlayerAgent.stopPlay(agent);
    }

}
