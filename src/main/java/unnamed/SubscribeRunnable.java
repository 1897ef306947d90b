/*
 * Carries one subscription request so it can run later as a Runnable. The binder returned by the
 * callback's a() is looked up in the owning service's c. When a record is found, the id, record,
 * token and options are passed to the service's a(...). An unknown binder only logs a warning
 * naming the id and returns without subscribing.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public class SubscribeRunnable implements Runnable {

    public final MediaBrowserServiceCompat.i connection;
    public final MediaBrowserServiceCompat.j callback;
    public final String subscribeId;
    public final IBinder token;
    public final Bundle options;

    public SubscribeRunnable(MediaBrowserServiceCompat.i connection,
                             MediaBrowserServiceCompat.j callback,
                             String subscribeId,
                             IBinder token,
                             Bundle options) {
        this.connection = connection;
        this.callback = callback;
        this.subscribeId = subscribeId;
        this.token = token;
        this.options = options;
    }

    @Override
    public void run() {
        IBinder callbackBinder = ((MediaBrowserServiceCompat.k) callback).a();
        final MediaBrowserServiceCompat.b connectionRecord = connection.this$0.c.get(callbackBinder);
        // A missing record means the callback was never registered, so the early return keeps a()
        // from receiving a null record.
        if (connectionRecord == null) {
            Log.w("MBServiceCompat",
                    StringUtils2
                            .newBuilder("addSubscription for callback that isn't registered id=")
                            .append(subscribeId)
                            .toString());
            return;
        }

        connection.this$0.a(subscribeId, connectionRecord, token, options);
    }

}
