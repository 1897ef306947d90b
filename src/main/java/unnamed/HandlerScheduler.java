/*
 * Runs tasks on an Android Handler's thread by posting Messages whose callback is a
 * ScheduledRunnable, optionally marked asynchronous so they are not held by sync barriers.
 * scheduleDirect posts straight to the handler. createWorker returns a worker that tags each
 * message with itself, so disposing the worker removes all of its pending messages at once. Each
 * ScheduledRunnable is also the Disposable returned to the caller: disposing it removes it from
 * the queue, and running it sends any throwable to ArrayUtil.onError instead of letting it reach
 * the looper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        super();
        this.handler = handler;
        this.async = async;
    }

    @Override
    @SuppressLint("NewApi")
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        // From here on the task used is whatever ArrayUtil.onScheduleRunnable returns.
        runnable = ArrayUtil.onScheduleRunnable(runnable);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);

        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // TimeUnit.toMillis truncates, so a delay of 500 microseconds becomes 0 ms and the message
        // is posted for immediate delivery.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;
        /**
         * Volatile so that a dispose on another thread is seen by schedule without locking.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (runnable == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            // An already disposed worker posts nothing and returns the disposed Disposable.
            if (disposed) {
                return Disposable.disposed();
            }

            runnable = ArrayUtil.onScheduleRunnable(runnable);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposable.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker, which covers all the tasks
            // it scheduled because schedule sets that token on each one.
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable task;

        public ScheduledRunnable(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void dispose() {
            // Removes the task only while it is still queued; a task that is already running is
            // not interrupted.
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable t) {
                ArrayUtil.onError(t);
            }
        }
    }
}
