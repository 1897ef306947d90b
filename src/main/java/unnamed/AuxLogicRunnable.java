package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the worker looper of a player: its workerHandler hands buffer updates and engine events
 * to handleBufferMessage. The player's constructor waits on the player's lock until the handler
 * is set.
 */
public class AuxLogicRunnable implements Runnable {
    private final PlayerLogic player;

    public AuxLogicRunnable(PlayerLogic player) {
        this.player = player;
    }

    @Override
    public void run() {
        // The looper must exist before the Handler below is built on it.
        Looper.prepare();
        player.workerHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                player.handleBufferMessage(msg);
            }
        };
        // Wakes the waiting constructor. workerHandler is assigned before this, so the constructor
        // finds it set.
        synchronized (player.lock) {
            player.lock.notifyAll();
        }
        Looper.loop();
    }
}
