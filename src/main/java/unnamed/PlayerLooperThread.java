package unnamed;

import android.os.Looper;

public class PlayerLooperThread implements Runnable {

    public final PlayerLogic player;

    public PlayerLooperThread(PlayerLogic logic) {
        this.player = logic;
    }

    @Override
    public void run() {
        this.player.nextRequestId();
        Looper.prepare();
        this.player.eventHandler = new MessageHandler2(this);
        // The handler is assigned before notifyAll, so a thread woken on the lock finds
        // eventHandler already set.
        synchronized (this.player.lock) {
            this.player.lock.notifyAll();
        }
        Looper.loop();
        StringBuilder sb = new StringBuilder();
        sb.append("InstanceId:");
        sb.append(this.player.instanceId);
        sb.append(" logicInit thread to exit");
        ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", sb.toString());
    }
}
