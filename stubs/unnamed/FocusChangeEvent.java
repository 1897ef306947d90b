package unnamed;

import android.media.AudioManager;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

/**
 * Stand-in for the ads SDK's audio focus event of a MediaPlayerAgent: records a loss and hands the
 * change to the AudioFocusHandler's gain / loss / duck handling.
 */
public class FocusChangeEvent implements Runnable {
    private final AudioFocusHandler handler;

    private final int focusChange;

    public FocusChangeEvent(AudioFocusHandler handler, int focusChange) {
        this.handler = handler;
        this.focusChange = focusChange;
    }

    @Override
    public void run() {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                AudioFocusHandler.handleFocusGain(handler);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                MediaPlayerAgent.setLastFocusLoss(handler.player, focusChange);
                AudioFocusHandler.handleFocusLossCanDuck(handler);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                MediaPlayerAgent.setLastFocusLoss(handler.player, focusChange);
                AudioFocusHandler.handleFocusLoss(handler);
                break;
            default:
                break;
        }
    }
}
