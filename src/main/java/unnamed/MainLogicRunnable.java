package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the event looper of a player: its eventHandler hands every message to dispatchMessage.
 * The player's constructor waits on the player's lock until the handler is set.
 */
public class MainLogicRunnable implements Runnable {
    private final PlayerLogic player;

    public MainLogicRunnable(PlayerLogic player) {
        this.player = player;
    }

    @Override
    public void run() {
        Looper.prepare();
        player.eventHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                player.dispatchMessage(msg);
            }
        };
        synchronized (player.lock) {
            player.lock.notifyAll();
        }
        Looper.loop();
    }
}
