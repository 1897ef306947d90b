/*
 * Emits consecutive Long values from start up to and including the value passed as count, on a
 * scheduler's periodic timer after an initial delay, and respects downstream backpressure.
 * subscribeActual creates an IntervalObserver, hands it to the subscriber as its Subscription, and
 * then schedules it to run periodically. The observer itself is an AtomicLong holding the
 * outstanding request count: request adds to it and each emission takes one away. The scheduled
 * worker or task is handed to DisposableHelper together with the observer's resource reference,
 * and cancel disposes that reference.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class IntervalObservable extends BaseObservable<Long> {
    public final Scheduler scheduler;
    public final TimeUnit unit;
    public final long period;
    public final long start;
    public final long count;
    public final long initialDelay;

    public IntervalObservable(long start, long count, long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.start = start;
        this.count = count;
    }

    @Override
    public void subscribeActual(Subscriber<? super Long> subscriber) {
        IntervalObservable.IntervalObserver observer = new IntervalObservable.IntervalObserver(subscriber, this.start, this.count);
        subscriber.onSubscribe(observer);
        Scheduler current = this.scheduler;
        Disposable task;
        // On a TrampolineScheduler a worker is created and handed over together with the resource
        // reference before scheduling starts. For other schedulers the task handle only exists
        // once schedulePeriodicallyDirect returns.
        if (current instanceof TrampolineScheduler) {
            Scheduler.Worker worker = current.createWorker();
            DisposableHelper.b(observer.resource, worker);
            worker.schedulePeriodically(observer, this.initialDelay, this.period, this.unit);
        } else {
            task = current.schedulePeriodicallyDirect(observer, this.initialDelay, this.period, this.unit);
            DisposableHelper.b(observer.resource, task);
        }

    }

    static final class IntervalObserver extends AtomicLong implements Subscription, Runnable {
        public static final long serialVersionUID = -2809475196591179431L;
        public final Subscriber<? super Long> downstream;
        /**
         * Next value to emit, advanced by one after each emission that is not the last.
         */
        public long current;
        /**
         * Last value to emit: once an emitted value equals it, the stream completes.
         */
        public final long remaining;
        public final AtomicReference<Disposable> resource = new AtomicReference();

        public IntervalObserver(Subscriber<? super Long> downstream, long current, long remaining) {
            this.downstream = downstream;
            this.current = current;
            this.remaining = remaining;
        }

        @Override
        public void request(long requested) {
            // Only a request that passes SubscriptionHelper.validate is added to the outstanding
            // count this AtomicLong holds.
            if (SubscriptionHelper.validate(requested)) {
                ArrayUtil.addRequest(this, requested);
            }

        }

        @Override
        public void cancel() {
            DisposableHelper.dispose(this.resource);
        }

        @Override
        public void run() {
            // Ticks that arrive after cancellation or completion do nothing.
            if (this.resource.get() != DisposableHelper.DISPOSED) {
                long requested = this.get();
                // With no outstanding request the value can't be delivered, so the stream fails
                // with an error and the timer is disposed; nothing is buffered.
                if (requested != 0L) {
                    long value = this.current;
                    this.downstream.onNext(value);
                    // Example: start 5 and count 7 emit 5, 6 and 7, and the stream completes right
                    // after 7.
                    if (value == this.remaining) {
                        // The second check skips onComplete if cancel ran while onNext was being
                        // delivered.
                        if (this.resource.get() != DisposableHelper.DISPOSED) {
                            this.downstream.onComplete();
                        }

                        DisposableHelper.dispose(this.resource);
                    } else {
                        this.current = value + 1L;
                        // Long.MAX_VALUE stands for unbounded demand, so the count is not
                        // decremented.
                        if (requested != Long.MAX_VALUE) {
                            this.decrementAndGet();
                        }

                    }
                } else {
                    this.downstream.onError(new SdkRuntimeException(StringUtils2.concat(StringUtils2.builder("Can't deliver value "), this.current, " due to lack of requests")));
                    DisposableHelper.dispose(this.resource);
                }
            }

        }
    }
}
