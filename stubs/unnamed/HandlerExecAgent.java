package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

/**
 * Stand-in for the ads SDK's handler executor: runs tasks on a HandlerThread of its own, started
 * when a task comes (again after QuitHandlerThreadTask quit it); tasks posted under a token are
 * cancelled by removeTasks.
 */
public class HandlerExecAgent {
    public final Object lock = new Object();

    public HandlerThread handlerThread;

    private final String name;

    private Handler handler;

    private HandlerExecCallback callback;

    public HandlerExecAgent(String name) {
        this.name = name;
    }

    public void setCallback(HandlerExecCallback callback) {
        this.callback = callback;
    }

    public void post(Runnable task) {
        synchronized (lock) {
            workHandler().post(task);
        }
    }

    public void post(Runnable task, String token, long delayMillis) {
        synchronized (lock) {
            workHandler().postAtTime(task, token, SystemClock.uptimeMillis() + delayMillis);
        }
    }

    public void removeTasks(String token) {
        synchronized (lock) {
            if (handler != null && token != null) {
                handler.removeCallbacksAndMessages(token);
            }
        }
    }

    private Handler workHandler() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread(name);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }
}
