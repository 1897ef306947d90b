package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers WiseMediaPlayer's throttled buffering updates (message 100001, percent in arg1) to
 * its buffering listener.
 */
public class BufferingHandler extends Handler {
    public final WiseMediaPlayer.PlayerListener listener;

    public BufferingHandler(WiseMediaPlayer.PlayerListener listener, Looper looper) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored. The listener runs on the thread of the looper given to
        // the constructor.
        if (msg.what == 100001) {
            listener.notifyBuffering(msg.arg1);
        }
    }
}
