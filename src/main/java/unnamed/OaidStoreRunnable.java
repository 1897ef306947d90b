/*
 * Runnable that reads the pub store string for the context, logs it under the OaidSettingsUtil
 * tag, and hands it to the callback on whatever thread runs the task.
 */
package unnamed;

import android.content.Context;

public final class OaidStoreRunnable implements Runnable {
    public final Context context;

    public final OaidClient.Callback callback;

    public OaidStoreRunnable(Context context, OaidClient.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        String pubStore = PubStoreUtil.getPubStore(context);
        HiAdLog.debug("OaidSettingsUtil", "##### remote pub store: " + pubStore);
        callback.onResult(pubStore);
    }
}
