/*
 * Tracks the current and next SnackbarRecord and schedules their timeouts as main-looper Handler
 * messages whose obj is the record. lock guards current, next and each record's paused flag. Pause
 * removes the pending message for the current record; resume posts a new one; handleTimeout
 * dismisses a record only if it is still current or next.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {

    static final int MSG_TIMEOUT = 0;

    private static final int SHORT_DURATION_MS = 1500;

    static final int LONG_DURATION_MS = 2750;

    public static SnackbarManager instance;

    public final Object lock = new Object();

    public final Handler handler = new Handler(Looper.getMainLooper(), new TimeoutHandlerCallback(this));

    public SnackbarRecord current;

    public SnackbarRecord next;

    /**
     * 暂停计时
     */
    public void pauseTimeout(Callback callback) {
        synchronized (lock) {
            if (current != null && current.matchesCallback(callback) && !current.paused) {
                // Pause the current timeout
                current.paused = true;
                // removeCallbacksAndMessages(current) cancels only messages whose token is this
                // record.
                handler.removeCallbacksAndMessages(current);
            }
        }
    }

    /**
     * 计时恢复
     */
    public void resumeTimeout(Callback callback) {
        synchronized (lock) {
            if (current != null && current.matchesCallback(callback) && current.paused) {
                // Resume the timeout
                current.paused = false;
                SnackbarRecord r = current;
                int duration = r.duration;
                // duration 为 -2 时不安排超时
                if (duration != -2) {
                    if (duration <= 0) {
                        duration = duration == -1 ? SHORT_DURATION_MS : LONG_DURATION_MS;
                    }
                    // Removes any earlier message first, so the record has at most one pending
                    // timeout.
                    handler.removeCallbacksAndMessages(r);
                    handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, r), duration);
                }
            }
        }
    }

    /**
     * 计时器到达目标后的处理
     */
    public void handleTimeout(SnackbarRecord r) {
        synchronized (lock) {
            // A timeout for a record that is neither current nor next is ignored.
            if (current == r || next == r) {
                Callback callback = (Callback) r.callbackRef.get();
                // If the callback has been garbage-collected, nothing is dismissed.
                if (callback != null) {
                    handler.removeCallbacksAndMessages(r);
                    callback.onDismiss(2);
                }
            }
        }
    }

    interface Callback {
        void onDismiss(int event);
    }

    /**
     * 将显示的内容
     */
    static class SnackbarRecord {
        public WeakReference<Callback> callbackRef;
        public int duration;
        public boolean paused;

        public boolean matchesCallback(Callback callback) {
            // A null callback never matches; otherwise the match is by identity with the weakly
            // held callback.
            return callback != null && callbackRef.get() == callback;
        }
    }
}
