/*
 * Handles the end of playback for a MediaPlayerAgent: marks its state completed, reports final
 * progress, completion and buffering end, cancels the queued work for its media id and resets the
 * preferred start time and last play position to 0.
 */
package unnamed;

import android.media.MediaPlayer;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.MediaState;

public class MediaCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    public final MediaPlayerAgent agent;

    public MediaCompletionListener(MediaPlayerAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onCompletion(android.media.MediaPlayer media) {
        // Ignores completion after an error or an earlier completion, so listeners are not
        // notified twice.
        if (MediaPlayerAgent.mediaState(agent).isState(MediaState.State.ERROR) || MediaPlayerAgent.mediaState(agent).isState(MediaState.State.PLAYBACK_COMPLETED)) {
            return;
        }
        MediaPlayerAgent.mediaState(agent).setState(MediaState.State.PLAYBACK_COMPLETED);
        int currentPosition = media.getCurrentPosition();
        int duration = MediaPlayerAgent.duration(agent);
        HiAdLog.debug("MediaPlayerAgent", "onCompletion " + currentPosition + " duration: " + duration);
        // Reports the larger of position and duration, e.g. position 29800 and duration 30000 give
        // 30000.
        int max = Math.max(currentPosition, duration);
        MediaPlayerAgent.notifyProgress(agent, 100, max);
        MediaPlayerAgent.notifyCompletion(agent, max);
        MediaPlayerAgent.notifyBufferingEnd(agent);
        String mediaId = MediaPlayerAgent.mediaId(agent);
        MediaPlayerAgent.workAgent.removeTasks(mediaId);
        MediaPlayerAgent.setPreferStartTime(agent, 0);
        MediaPlayerAgent.setLastPlayPosition(agent, 0);
    }
}
