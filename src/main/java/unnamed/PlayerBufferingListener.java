/*
 * Passes MediaPlayer buffering progress on to a MediaPlayerAgent, but only while the agent's media
 * state reports an active player.
 */
package unnamed;

import android.media.MediaPlayer;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

public class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final MediaPlayerAgent agent;

    public PlayerBufferingListener(MediaPlayerAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        if (MediaPlayerAgent.mediaState(this.agent).isPlayerActive()) {
            // Clamps the percent into 0 to 100: -5 becomes 0 and 120 becomes 100.
            if (percent < 0) {
                percent = 0;
            }

            if (percent > 100) {
                percent = 100;
            }

            MediaPlayerAgent.notifyBufferUpdate(this.agent, percent);
        }

    }
}
