package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Stand-in for the ads SDK's reduce-disturbance context: while an ad video plays it holds a
 * transient audio focus that lets other sound go on quietly, and gives it back after.
 */
public class ReduceDisturbContext implements DisturbContext, AudioManager.OnAudioFocusChangeListener {
    private final AudioManager audioManager;

    private boolean started;

    public ReduceDisturbContext(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public synchronized void start() {
        if (!started && audioManager != null) {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            started = true;
        }
    }

    @Override
    public synchronized void stop() {
        if (started && audioManager != null) {
            audioManager.abandonAudioFocus(this);
            started = false;
        }
    }

    public synchronized boolean isStarted() {
        return started;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
