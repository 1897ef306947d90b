/*
 * Executor that only queues tasks, which then run on whichever thread calls runLoop. runLoop
 * blocks taking tasks one at a time and runs each on the calling thread, either with no limit or
 * within an overall millisecond budget. The first interruption, timeout or runtime exception ends
 * the loop and is stored. Every later runLoop call rethrows that stored exception, so after a
 * failure the loop does not run again.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class BlockingLoopExecutor implements Executor {
    public final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    public boolean running;
    public boolean failed;

    /**
     * If this loop is interrupted before shutting down, it is stored here.
     */
    public InterruptedIOException interruptedError;

    /**
     * If this loop throws an uncaught exception before shutting down, it is stored here.
     */
    public RuntimeException runtimeError;

    /**
     * time out time
     */
    public long timeoutNanos = -1;

    @Override
    public void execute(Runnable task) throws RejectedExecutionException {
        if (task == null) {
            throw new IllegalArgumentException();
        }
        try {
            queue.put(task);
        } catch (InterruptedException e) {
            throw new RejectedExecutionException(e);
        }
    }

    /**
     * Takes the next task, blocking without limit or for at most deadlineNanos. An empty wait
     * throws SocketTimeoutException, and thread interruption becomes InterruptedIOException, so
     * callers only see IOException types.
     */
    public final Runnable takeNext(boolean hasTimeout, long deadlineNanos)
            throws InterruptedIOException {
        try {
            if (!hasTimeout) {
                return queue.take();
            } else {
                Runnable runnable = queue.poll(deadlineNanos, TimeUnit.NANOSECONDS);

                if (runnable != null) {
                    return runnable;
                }
                // SocketTimeoutException is a subclass of InterruptedIOException, so a timeout is
                // caught by the first handler in runLoop and marks the loop failed.
                throw new SocketTimeoutException("loop timeout");
            }
        } catch (InterruptedException e) {
            InterruptedIOException iioe = new InterruptedIOException();
            iioe.initCause(e);
            throw iioe;
        }


    }

    public void runLoop(int millis) throws IOException {
        final long nowNano = System.nanoTime();
        // The budget is fixed once per call, and the time left is recomputed before each take:
        // with millis 100 and 30 ms already spent, the poll waits at most 70 ms.
        final long timeoutNanos = TimeUnit.NANOSECONDS.convert(millis, TimeUnit.MILLISECONDS);
        if (failed) {
            if (null != interruptedError) {
                throw interruptedError;
            } else {
                throw runtimeError;
            }
        }

        if (running) {
            throw new IllegalStateException("Cannot run loop when it is already running.");
        }

        running = true;

        while (running) {
            try {
                // A budget of 0 means wait for tasks with no time limit.
                if (millis == 0) {
                    Runnable runnable = takeNext(false, 0);
                    runnable.run();
                } else {
                    Runnable runnable = takeNext(true, timeoutNanos - System.nanoTime() + nowNano);
                    runnable.run();
                }
            } catch (InterruptedIOException e) {
                running = false;
                failed = true;
                interruptedError = e;
                throw e;
            } catch (RuntimeException e) {
                running = false;
                failed = true;
                runtimeError = e;
                throw e;
            }
        }
    }
}
