/*
 * Reacts to a MediaPlayer finishing preparation on behalf of a MediaPlayerAgent, reading and
 * updating the agent's state through its static accessors. It clears the agent's preparing flag,
 * then either leaves playback prepared but idle or starts it. Starting attaches the agent's info
 * listener, seeks to the agent's preferred start time, moves the state to PLAYING, and notifies
 * start, duration and progress reporting in that order.
 */
package unnamed;

import android.media.MediaPlayer;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.MediaState;

public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayerAgent agent;

    public MediaPreparedListener(MediaPlayerAgent mediaPlayerAgent) {
        this.agent = mediaPlayerAgent;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        HiAdLog.info("MediaPlayerAgent", "onPrepared");
        MediaPlayerAgent.setPreparing(this.agent, false);
        // A pending pause request, or a state no longer PREPARING, keeps the player prepared
        // without starting it, though duration is still reported.
        if (MediaPlayerAgent.pauseRequested(this.agent) || MediaPlayerAgent.mediaState(this.agent).isNotState(MediaState.State.PREPARING)) {
            MediaPlayerAgent.mediaState(this.agent).setState(MediaState.State.PREPARED);
            MediaPlayerAgent mediaPlayerAgent = this.agent;
            MediaPlayerAgent.reportDuration(mediaPlayerAgent, MediaPlayerAgent.duration(mediaPlayerAgent));
            return;
        }
        try {
            mp.setOnInfoListener(MediaPlayerAgent.infoListener(this.agent));
            MediaPlayerAgent.mediaState(this.agent).setState(MediaState.State.PREPARED);
            mp.start();
            MediaPlayerAgent.seekTo(mp, MediaPlayerAgent.preferStartTime(this.agent), 3);
            MediaPlayerAgent.mediaState(this.agent).setState(MediaState.State.PLAYING);
            if (HiAdLog.isDebugEnabled()) {
                HiAdLog.debug("MediaPlayerAgent", "seek to prefer pos: %d", Long.valueOf(MediaPlayerAgent.preferStartTime(this.agent)));
            }
            MediaPlayerAgent.notifyMediaStart(this.agent, mp.getCurrentPosition());
            MediaPlayerAgent.reportDuration(this.agent, MediaPlayerAgent.duration(this.agent));
            MediaPlayerAgent.startProgressReport(this.agent);
        } catch (IllegalStateException e) {
            HiAdLog.warn("MediaPlayerAgent", "onPrepared - IllegalStateException");
            MediaPlayerAgent.mediaState(this.agent).setState(MediaState.State.ERROR);
            MediaPlayerAgent.notifyError(this.agent, 0, -1, -1);
        }
    }
}
