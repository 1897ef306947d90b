package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's receiver of an ad's resource use: marks the resource records of a key
 * as used now (the SDK's ResourceUpdateTask, off the caller's thread).
 */
public class EventSink {
    public final Context context;

    public EventSink(Context context) {
        this.context = context.getApplicationContext();
    }

    public void onResourcesUsed(String key) {
        AsyncDispatcher.execute(new ResourceUpdateTask(this, key, System.currentTimeMillis()));
    }
}
