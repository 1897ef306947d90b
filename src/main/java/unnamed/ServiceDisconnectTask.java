/*
 * Drops the entry for one client binder: the binder is taken from binderHolder through a cast to
 * MediaBrowserServiceCompat.k, removed from the service's c field, and unlinkToDeath runs with
 * flags 0 only when an entry existed.
 */
package unnamed;

import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

public class ServiceDisconnectTask implements Runnable {
    public final MediaBrowserServiceCompat.j binderHolder;
    public final MediaBrowserServiceCompat.i serviceHolder;

    public ServiceDisconnectTask(MediaBrowserServiceCompat.i serviceHolder, MediaBrowserServiceCompat.j binderHolder) {
        this.serviceHolder = serviceHolder;
        this.binderHolder = binderHolder;
    }

    @Override
    public void run() {
        IBinder binder = ((MediaBrowserServiceCompat.k) this.binderHolder).a();
        MediaBrowserServiceCompat.b connection = this.serviceHolder.this$0.c.remove(binder);
        if (connection != null) {
            binder.unlinkToDeath(connection, 0);
        }
    }
}
