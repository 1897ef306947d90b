/*
 * A Handler that passes every message it receives to its PlayerManager's release dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ServiceHandler extends Handler {
    public final PlayerManager owner;

    /**
     * The no-argument Handler constructor binds to the looper of the current thread.
     */
    public ServiceHandler(PlayerManager playerManager) {
        this.owner = playerManager;
    }

    @Override
    public void handleMessage(Message message) {
        PlayerManager.dispatchReleaseMessage(this.owner, message);
    }
}
