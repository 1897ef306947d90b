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
        // Posts the change as an event; the handle methods below do the work.
        MediaPlayerAgent.a.a(new FocusChangeEvent(this, focusChange));
    }

    public static void handleFocusGain(AudioFocusHandler handler) {
        handler.restoreOnFocusGain();
    }

    public static void handleFocusLossCanDuck(AudioFocusHandler handler) {
        handler.duckOnTransientLoss();
    }

    public final void restoreOnFocusGain() {
        // The values tested below equal AudioManager's loss codes: -1 LOSS, -2 LOSS_TRANSIENT, -3
        // LOSS_TRANSIENT_CAN_DUCK.
        HiAdLog.debug("MediaPlayerAgent", "handleAudioFocusGain - muteOnlyOnLostAudioFocus: " + MediaPlayerAgent.g(this.player));
        if (MediaPlayerAgent.g(this.player)) {
            if (MediaPlayerAgent.i(this.player)) {
                MediaPlayerAgent.z(this.player);
            }
        } else if (MediaPlayerAgent.f(this.player) == -2 || MediaPlayerAgent.f(this.player) == -1) {
            if (MediaPlayerAgent.j(this.player)) {
                MediaPlayerAgent.a(this.player, (Long) null);
                MediaPlayerAgent.b(this.player, false);
            }
        } else if (MediaPlayerAgent.f(this.player) == -3) {
            if (MediaPlayerAgent.i(this.player)) {
                MediaPlayerAgent.z(this.player);
            }
        }
    }

    public final void duckOnTransientLoss() {
        HiAdLog.debug("MediaPlayerAgent", "handleAudioFocusLossTransientCanDuck soundMuted: " + MediaPlayerAgent.h(this.player));
        // Guarded by the flag logged as soundMuted, so repeated ducking calls act once until it is
        // cleared.
        if (!MediaPlayerAgent.h(this.player)) {
            MediaPlayerAgent.y(this.player);
            MediaPlayerAgent.c(this.player, true);
        }
    }

    public static void handleFocusLoss(AudioFocusHandler handler) {
        // When the flag logged as muteOnlyOnLostAudioFocus is set, a full loss mutes like ducking
        // instead of pausing.
        if (MediaPlayerAgent.g(handler.player)) {
            HiAdLog.debug("MediaPlayerAgent", "handleAudioFocusLoss muteOnlyOnLostAudioFocus: " + MediaPlayerAgent.g(handler.player));
            handler.duckOnTransientLoss();
            return;
        }
        boolean isPlaying = MediaPlayerAgent.x(handler.player);
        HiAdLog.debug("MediaPlayerAgent", "handleAudioFocusLoss isPlaying: %s", Boolean.valueOf(isPlaying));
        if (isPlaying) {
            handler.player.pause();
            MediaPlayerAgent.b(handler.player, true);
        }
    }
}
