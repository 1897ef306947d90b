/*
 * Reacts to Android audio focus changes for an ad media player by posting each change to the
 * player agent's work queue. The static entry points handleFocusGain, handleFocusLoss and
 * handleFocusLossCanDuck forward to the instance logic. A loss either pauses a playing player and
 * records that pause, or, in mute-only mode, lowers the volume and marks sound muted. A later gain
 * undoes whichever of these happened.
 */
package unnamed;

import android.media.AudioManager;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

public class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public final MediaPlayerAgent player;

    public AudioFocusHandler(MediaPlayerAgent adPlayer) {
        this.player = adPlayer;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Handling is deferred to the agent's workAgent rather than done on the thread that
        // delivers this callback.
        MediaPlayerAgent.workAgent.post(new FocusChangeEvent(this, focusChange));
    }

    public static void handleFocusGain(AudioFocusHandler handler) {
        handler.restoreOnFocusGain();
    }

    public static void handleFocusLossCanDuck(AudioFocusHandler handler) {
        handler.duckOnTransientLoss();
    }

    /**
     * Outside mute-only mode the last loss code decides: -1 (full loss) and -2 (transient loss)
     * resume playback, -3 (can-duck) restores volume.
     */
    public final void restoreOnFocusGain() {
        HiAdLog.debug("MediaPlayerAgent", "handleAudioFocusGain - muteOnlyOnLostAudioFocus: " + MediaPlayerAgent.isMuteOnlyOnLostAudioFocus(this.player));
        if (MediaPlayerAgent.isMuteOnlyOnLostAudioFocus(this.player)) {
            if (MediaPlayerAgent.needsSoundRestore(this.player)) {
                MediaPlayerAgent.restoreVolume(this.player);
            }
        } else if (MediaPlayerAgent.lastFocusLoss(this.player) == -2 || MediaPlayerAgent.lastFocusLoss(this.player) == -1) {
            if (MediaPlayerAgent.isPausedByFocusLoss(this.player)) {
                MediaPlayerAgent.playFrom(this.player, (Long) null);
                // Clearing the flag keeps a later gain from resuming playback again.
                MediaPlayerAgent.setPausedByFocusLoss(this.player, false);
            }
        } else if (MediaPlayerAgent.lastFocusLoss(this.player) == -3) {
            if (MediaPlayerAgent.needsSoundRestore(this.player)) {
                MediaPlayerAgent.restoreVolume(this.player);
            }
        }
    }

    public final void duckOnTransientLoss() {
        HiAdLog.debug("MediaPlayerAgent", "handleAudioFocusLossTransientCanDuck soundMuted: " + MediaPlayerAgent.isSoundMuted(this.player));
        // The muted flag stops repeated duck events from lowering the volume twice.
        if (!MediaPlayerAgent.isSoundMuted(this.player)) {
            MediaPlayerAgent.lowerVolume(this.player);
            MediaPlayerAgent.setSoundMuted(this.player, true);
        }
    }

    public static void handleFocusLoss(AudioFocusHandler handler) {
        // In mute-only mode a full loss is handled like a duckable loss.
        if (MediaPlayerAgent.isMuteOnlyOnLostAudioFocus(handler.player)) {
            HiAdLog.debug("MediaPlayerAgent", "handleAudioFocusLoss muteOnlyOnLostAudioFocus: " + MediaPlayerAgent.isMuteOnlyOnLostAudioFocus(handler.player));
            handler.duckOnTransientLoss();
            return;
        }
        boolean isPlaying = handler.player.isPlaying();
        HiAdLog.debug("MediaPlayerAgent", "handleAudioFocusLoss isPlaying: %s", Boolean.valueOf(isPlaying));
        // Only a player that was actually playing is marked, so a gain will not start a player
        // that was already paused.
        if (isPlaying) {
            handler.player.pause();
            MediaPlayerAgent.setPausedByFocusLoss(handler.player, true);
        }
    }
}
