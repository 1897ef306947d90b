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
        MediaPlayerAgent.a(this.agent, false);
        // When the agent's p check is true or the state is no longer PREPARING, playback is not
        // started; only the PREPARED state is passed on and the callback returns.
        if (MediaPlayerAgent.p(this.agent) || MediaPlayerAgent.k(this.agent).isNotState(MediaState.State.PREPARING)) {
            MediaPlayerAgent.k(this.agent).a(MediaState.State.PREPARED);
            MediaPlayerAgent mediaPlayerAgent = this.agent;
            MediaPlayerAgent.e(mediaPlayerAgent, MediaPlayerAgent.l(mediaPlayerAgent));
            return;
        }
        // The order matters: the info listener is set before start(), and PLAYING is recorded only
        // after start() returns.
        try {
            mp.setOnInfoListener(MediaPlayerAgent.q(this.agent));
            MediaPlayerAgent.k(this.agent).a(MediaState.State.PREPARED);
            mp.start();
            MediaPlayerAgent.a(mp, MediaPlayerAgent.r(this.agent), 3);
            MediaPlayerAgent.k(this.agent).a(MediaState.State.PLAYING);
            if (HiAdLog.isDebugEnabled()) {
                HiAdLog.debug("MediaPlayerAgent", "seek to prefer pos: %d", Long.valueOf(MediaPlayerAgent.r(this.agent)));
            }
            MediaPlayerAgent.f(this.agent, mp.getCurrentPosition());
            MediaPlayerAgent.e(this.agent, MediaPlayerAgent.l(this.agent));
            MediaPlayerAgent.s(this.agent);
        } catch (IllegalStateException e) {
            HiAdLog.warn("MediaPlayerAgent", "onPrepared - IllegalStateException");
            MediaPlayerAgent.k(this.agent).a(MediaState.State.ERROR);
            MediaPlayerAgent.a(this.agent, 0, -1, -1);
        }
    }
}
