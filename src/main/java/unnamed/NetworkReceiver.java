/*
 * Broadcast receiver that handles every broadcast it gets the same way: it logs the action at
 * debug level, then hands a ReceiverTask built with the application context to the async
 * dispatcher. The intent's contents are not read beyond its action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkReceiver extends BroadcastReceiver {
    public final TaskDispatcher manager;

    public NetworkReceiver(TaskDispatcher taskDispatcher) {
        this.manager = taskDispatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This check avoids building the log string when debug logging is off.
        if (HiAdLog.isDebugEnabled()) {
            HiAdLog.debug("VideoDownloadManager", "networkReceiver.onReceive, action:" + intent.getAction());
        }
        Context applicationContext = context.getApplicationContext();
        AsyncDispatcher.execute(new ReceiverTask(this, applicationContext));
    }
}
