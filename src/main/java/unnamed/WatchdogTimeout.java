/*
 * Keeps pending timeouts in a linked list sorted by firing time, behind a static sentinel head and
 * served by one daemon watchdog thread. enter works out the firing time and inserts the node, and
 * exit unlinks it. The thread takes each expired node and calls its onTimeout outside the lock.
 * All list changes hold the class lock, which is also the monitor the thread waits on. After 60
 * idle seconds the thread clears the head and exits, and the next schedule starts a new head and
 * thread.
 */
package unnamed;

import android.util.Log;

import com.huawei.hms.framework.common.Logger;

import java.util.concurrent.TimeUnit;

/**
 * 响应超时基类
 *
 */
public class WatchdogTimeout extends TimeoutConfig {

    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);

    /**
     * True between enter and exit; guards against entering twice.
     */
    public boolean inQueue;
    public WatchdogTimeout next;
    /**
     * Absolute System.nanoTime value at which this node fires; the list is sorted by it.
     */
    public long timeoutAtNanos;

    public void onTimeout() {
    }

    public final void enter() {
        if (inQueue) {
            throw new IllegalStateException("Unbalanced enter/exit");
        }

        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = enabled;
        // With no timeout and no deadline there is nothing to watch, so the node is not queued and
        // a later exit returns false.
        if (timeoutNanos == 0 && !hasDeadline) {
            return;
        }

        inQueue = true;
        schedule(this, timeoutNanos, hasDeadline);
    }

    public static synchronized void schedule(
            WatchdogTimeout wlt, long timeoutNanos, boolean hasDeadline) {
        if (watchdogHead == null) {
            watchdogHead = new WatchdogTimeout();
            new WatchdogThread().start();
        }

        long now = System.nanoTime();
        if (timeoutNanos != 0L && hasDeadline) {
            // Compute the earliest event; either timeout or deadline.
            if (!wlt.enabled) {
                throw new IllegalStateException("No deadline");
            }
            // The earlier of timeout and deadline wins, with duration read as an absolute
            // nanoTime. For example, now 1000, timeout 500 and deadline 1300 give min(500, 300) +
            // 1000 = 1300.
            wlt.timeoutAtNanos = Math.min(timeoutNanos, wlt.duration - now) + now;
        } else if (timeoutNanos != 0L) {
            wlt.timeoutAtNanos = now + timeoutNanos;
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            if (!wlt.enabled) {
                throw new IllegalStateException("No deadline");
            }
            wlt.timeoutAtNanos = wlt.duration;
        }

        long remainingNanos = wlt.timeoutAtNanos - now;
        // Walks from the sentinel to the first node that fires strictly later and inserts before
        // it, so the list stays sorted and equal times go after existing nodes.
        for (WatchdogTimeout prev = watchdogHead; true; prev = prev.next) {
            if (prev.next == null || remainingNanos < prev.next.timeoutAtNanos - now) {
                wlt.next = prev.next;
                prev.next = wlt;
                if (prev == watchdogHead) {
                    WatchdogTimeout.class.notifyAll(); // Wake up the watchdog when inserting at the front.
                }
                break;
            }
        }
    }

    public final boolean exit() {
        if (!inQueue) {
            return false;
        }
        inQueue = false;
        return remove(this);
    }

    /**
     * Unlinks target and returns false if it is found. It returns true if target is not in the
     * list, including a node the watchdog already took as timed out.
     */
    public static synchronized boolean remove(WatchdogTimeout target) {
        for (WatchdogTimeout wlt = watchdogHead; wlt != null; wlt = wlt.next) {
            if (wlt.next == target) {
                wlt.next = target.next;
                target.next = null;
                return false;
            }
        }
        return true;
    }

    /**
     * Runs with the class lock held. It returns the expired head after unlinking it, or null after
     * a wait so the caller checks again. It returns the sentinel when the list stayed empty for
     * the whole idle period, which signals shutdown.
     */
    public static WatchdogTimeout takeNext() throws InterruptedException {
        WatchdogTimeout head = watchdogHead.next;
        WatchdogTimeout result = null;
        if (head == null) {
            long startNanos = System.nanoTime();
            WatchdogTimeout.class.wait(idleTimeoutMillis);
            return watchdogHead.next == null && (System.nanoTime() - startNanos) >= idleTimeoutNanos
                    ? watchdogHead
                    : result;
        }

        long nowNs = System.nanoTime();
        long waitNanos =
                head.timeoutAtNanos - nowNs;
        if (waitNanos > 0) {
            // The head of the queue hasn't timed out yet. Wait for it.
            long waitMs = waitNanos / 1000000L;
            // Splits the wait into milliseconds plus leftover nanoseconds: 2,500,000 ns becomes 2
            // ms and 500000 ns.
            WatchdogTimeout.class.wait(waitMs, (int) (waitNanos - waitMs * 1000000L));
            return result;
        }
        // The head of the queue has timed out. Remove it.
        watchdogHead.next = head.next;
        head.next = null;

        return head;
    }

    public static WatchdogTimeout watchdogHead;

    /**
     * 用于检测超时的守护线程
     */
    private static final class WatchdogThread extends Thread {

        WatchdogThread() {
            super("Watchdog");
            setDaemon(true);
        }

        @SuppressWarnings("ConstantConditions")
        public void run() {
            while (true) {
                try {
                    WatchdogTimeout timedOut;
                    synchronized (WatchdogTimeout.class) {
                        timedOut = takeNext();
                        if (timedOut == null) {
                            continue;
                        }
                        if (timedOut == watchdogHead) {
                            watchdogHead = null;
                            return; // The watchdog thread is idle. Shut it down.
                        }
                    }
                    // onTimeout runs outside the synchronized block, so a slow handler does not
                    // hold up enter and exit.
                    timedOut.onTimeout();
                } catch (InterruptedException e) {
                    Logger.println(Log.INFO, "Watchdog", e.getMessage());
                }
            }
        }
    }
}
