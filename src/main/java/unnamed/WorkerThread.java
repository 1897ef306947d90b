package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named looper thread that WorkerThreadPool hands out and caches.
 */
public class WorkerThread {
    public final HandlerThread thread;

    public final Handler handler;

    /**
     * Set when the thread's looper could not be obtained; such a worker runs nothing.
     */
    public boolean brokenDown;

    public WorkerThread() {
        thread = new HandlerThread("anonymous-worker");
        thread.start();
        // getLooper waits for the started thread's looper; null means the thread is no longer
        // alive.
        brokenDown = thread.getLooper() == null;
        // The handler stays null when broken down, so callers check brokenDown first.
        handler = brokenDown ? null : new Handler(thread.getLooper());
    }

    public void setWorkerName(String name) {
        if (!brokenDown) {
            thread.setName(name);
        }
    }
}
