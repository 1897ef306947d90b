/*
 * Operator that re-emits each upstream item and the completion signal after a fixed delay on a
 * worker from the given scheduler. An error goes out after the same delay only when delayError is
 * true, and otherwise with delay 0. The downstream observer is wrapped in a SerializedSubscriber
 * only when errors skip the delay. Example with 100 ms and delayError false: an onNext at t=0 is
 * scheduled for t=100, but an onError at t=50 is scheduled for about t=50, ahead of it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class FlowableDelay<T> extends UpstreamOperator<T, T> {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final boolean delayError;

    public FlowableDelay(BaseObservable<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        Observer<? super T> downstream = delayError ? s : new SerializedSubscriber<T>(s);
        // Each subscription gets its own worker, which cancel, completion or error disposes.
        Scheduler.Worker w = scheduler.createWorker();

        source.subscribe(new DelaySubscriber<T>(downstream, delay, unit, w, delayError));
    }

    static final class DelaySubscriber<T> implements RequestCallback<T>, Subscription {
        public final Observer<? super T> downstream;
        public final long delayTime;
        public final TimeUnit timeUnit;
        public final Scheduler.Worker worker;
        public final boolean delayErrors;

        public Subscription upstream;

        public DelaySubscriber(Observer<? super T> actual, long delayTime, TimeUnit timeUnit,
                        Scheduler.Worker w, boolean delayErrors) {
            this.downstream = actual;
            this.delayTime = delayTime;
            this.timeUnit = timeUnit;
            this.worker = w;
            this.delayErrors = delayErrors;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Only a subscription that validate accepts is stored and this object passed
            // downstream, so downstream request and cancel calls reach upstream.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            worker.schedule(new DelayComplete(), delayTime, timeUnit);
        }

        @Override
        public void cancel() {
            upstream.cancel();
            worker.dispose();
        }

        @Override
        public void request(long n) {
            // Demand passes through unchanged, because delaying does not change how many items are
            // wanted.
            upstream.request(n);
        }


        @Override
        public void onNext(final T t) {
            worker.schedule(new DelayNext(t), delayTime, timeUnit);
        }

        @Override
        public void onError(final Throwable t) {
            // A delay of 0 here lets the error run without waiting out the delay when delayErrors
            // is false.
            worker.schedule(new DelayError(t), delayErrors ? delayTime : 0, timeUnit);
        }

        final class DelayComplete implements Runnable {
            @Override
            public void run() {
                try {
                    downstream.onComplete();
                } finally {
                    // Disposing in finally releases the worker even if the downstream onComplete
                    // throws.
                    worker.dispose();
                }
            }
        }

        final class DelayError implements Runnable {
            private final Throwable error;

            DelayError(Throwable error) {
                this.error = error;
            }

            @Override
            public void run() {
                try {
                    downstream.onError(error);
                } finally {
                    worker.dispose();
                }
            }
        }

        final class DelayNext implements Runnable {

            private final T value;

            DelayNext(T value) {
                this.value = value;
            }

            @Override
            public void run() {
                // Unlike completion and error, an item leaves the worker running for later tasks.
                downstream.onNext(value);
            }
        }

    }

}
