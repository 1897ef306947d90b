/*
 * Worker that runs tasks on its own scheduled executor from ExecutorFactory, passing each runnable
 * through ArrayUtil.onScheduleRunnable and returning a Disposable handle. One-shot tasks go
 * through scheduleActual or scheduleDelayed and repeating ones through schedulePeriodic; each path
 * submits at once when the delay is non-positive, schedules otherwise, then stores the resulting
 * Future on the handle. Rejected submissions are reported to ArrayUtil.onError. After dispose sets
 * the flag and shuts the executor down, the two schedule overrides return EmptyDisposable without
 * touching the executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorWorker extends Scheduler.Worker implements Disposable {
    public final ScheduledExecutorService executor;
    /**
     * Volatile so that a dispose on one thread is seen by schedule calls on other threads.
     */
    public volatile boolean disposed;

    public ExecutorWorker(ThreadFactory threadFactory) {
        executor = ExecutorFactory.create(threadFactory);
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        return disposed ? EmptyDisposable.INSTANCE : scheduleActual(run, delay, unit, null);
    }

    @Override
    public Disposable schedule(Runnable run) {
        // A null unit is harmless here because the zero delay takes the submit branch, which never
        // reads the unit.
        return disposed ? EmptyDisposable.INSTANCE : scheduleActual(run, 0, null, null);
    }

    public ScheduledRunnable scheduleActual(Runnable run, long delay,
                                          TimeUnit unit, TaskLifecycleHook parent) {
        Runnable decoratedRun = ArrayUtil.onScheduleRunnable(run);

        ScheduledRunnable task = new ScheduledRunnable(decoratedRun, parent);

        // A parent hook can veto the start; the task is then returned without being submitted, so
        // it never runs.
        if (parent != null) {
            if (!parent.shouldStart(task)) {
                return task;
            }
        }

        Future<?> f;
        try {
            if (delay <= 0L) {
                f = executor.submit((Callable<Object>)task);
            } else {
                f = executor.schedule((Callable<Object>)task, delay, unit);
            }
            // Storing the future links the returned task to its pending execution on the executor.
            task.setFuture(f);
        } catch (RejectedExecutionException ree) {
            if (parent != null) {
                parent.onRejected(task);
            }
            // the executor may have rejected the execution
            ArrayUtil.onError(ree);
        }

        return task;
    }

    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        final RunnableFutureTask runnableFutureTask
                = new RunnableFutureTask(ArrayUtil.onScheduleRunnable(run));
        final Future scheduled;
        try {
            if (delay <= 0L) {
                scheduled = executor.submit(runnableFutureTask);
            } else {
                scheduled = executor.schedule(runnableFutureTask, delay, unit);
            }
            runnableFutureTask.setFuture(scheduled);
        } catch (RejectedExecutionException e) {
            ArrayUtil.onError(e);
            // Unlike scheduleActual, a rejected delayed task yields EmptyDisposable rather than
            // the unsubmitted wrapper.
            return EmptyDisposable.INSTANCE;
        }

        return runnableFutureTask;
    }

    public Disposable schedulePeriodic(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = ArrayUtil.onScheduleRunnable(run);
        // A non-positive period skips scheduleAtFixedRate: the run is wrapped in a PollableQueue
        // built with the executor, and that wrapper is submitted once, after the initial delay if
        // there is one.
        if (period <= 0L) {
            PollableQueue periodicRunnable = new PollableQueue(decoratedRun, executor);
            Future<?> periodic;
            try {
                if (initialDelay <= 0L) {
                    periodic = executor.submit(periodicRunnable);
                } else {
                    periodic = executor.schedule(periodicRunnable, initialDelay, unit);
                }
                periodicRunnable.setFuture(periodic);
            } catch (RejectedExecutionException ex) {
                ArrayUtil.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return periodicRunnable;
        }
        InterruptibleFutureTask task = new InterruptibleFutureTask(decoratedRun);
        Future<?> periodic;
        try {
            // With a positive period, for example initialDelay 0 and period 100 ms, fixed-rate
            // timing starts runs at 0, 100, 200 ms and so on.
            periodic = executor.scheduleAtFixedRate(task, initialDelay, period, unit);

            task.setFuture(periodic);
        } catch (RejectedExecutionException ex) {
            ArrayUtil.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return task;
    }

    @Override
    public void dispose() {
        // After the first call, later calls find the flag set and skip shutdownNow.
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }
}
