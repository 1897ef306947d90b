/*
 * Re-emits an upstream's signals on a worker from the given scheduler, keeping a bounded number of
 * items between request rounds. subscribeActual creates one worker per subscription and picks the
 * conditional subscriber when the downstream can refuse items. In both subscribers, the upstream
 * and downstream callbacks only store state (queue, done, error, requested) and call drain, which
 * schedules run on the worker. run then picks one of three emission loops by fusion mode. A
 * counter inherited from BasicQueueSubscription ensures that only one pass runs at a time, and
 * signals that arrive during a pass cause another pass.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class FlowableObserveOn<T> extends UpstreamObservable<T, T> {

    public final Scheduler scheduler;

    public final boolean delayError;

    /**
     * Passed to each subscriber as its prefetch: the first upstream request, the capacity of the
     * unfused queue, and the base of the replenish limit.
     */
    public final int bufferSize;

    public FlowableObserveOn(BaseObservable<T> source, Scheduler scheduler, boolean delayError,
                             int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        // Each subscription gets its own worker, and the subscriber disposes it when it terminates
        // or is cancelled.
        Scheduler.Worker worker = scheduler.createWorker();

        // A conditional downstream gets the subscriber that calls tryOnNext, so refused items
        // don't count against its demand.
        if (s instanceof ConditionalObserver) {
            source.subscribe(new ObserveOnConditionalSubscriber<T>(
                    (ConditionalObserver<? super T>)s, worker, delayError, bufferSize));
        } else {
            source.subscribe(new ObserveOnSubscriber<T>(
                    s, worker, delayError, bufferSize));
        }
    }

    /**
     * Holds the state and signal handling shared by both subscribers, while subclasses supply
     * onSubscribe, poll and the three emission loops. The object is itself the Runnable handed to
     * the worker, and its inherited counter records drain requests that are still pending.
     */
    abstract static class ObserveOnBaseSubscriber<T>
            extends BasicQueueSubscription<T>
            implements RequestCallback<T>, Runnable {

        public static final long serialVersionUID = -8241002408341274697L;

        public final Scheduler.Worker worker;

        public final boolean delayError;

        public final int prefetch;

        public final int limit;

        /**
         * Downstream demand, raised by request from any thread and read by the emission loops.
         */
        public final AtomicLong requested;

        public Subscription upstream;

        public SimpleQueue<T> queue;

        public volatile boolean cancelled;

        /**
         * done and cancelled are volatile because signal threads write them while the worker reads
         * them. error is written before done, so a reader that sees done also sees error.
         */
        public volatile boolean done;

        public Throwable error;

        /**
         * 0 for the bounded unfused queue, 1 for a synchronous fused source and 2 for an
         * asynchronous one; it is set in onSubscribe before the downstream is subscribed.
         */
        public int sourceMode;

        /**
         * Progress saved between passes: the emitted count for the emission loops and, in the
         * plain subscriber's poll, the items taken since the last upstream request.
         */
        public long consumed;

        /**
         * Set by requestFusion when the downstream pulls items itself through poll, which makes
         * run use runBackfill.
         */
        public boolean outputFused;

        public ObserveOnBaseSubscriber(Scheduler.Worker worker, boolean delayError, int prefetch) {
            this.worker = worker;
            this.delayError = delayError;
            this.prefetch = prefetch;
            this.requested = new AtomicLong();
            // The replenish threshold is three quarters of prefetch. With prefetch 128 it is 128 -
            // (128 >> 2) = 96, so more is requested once 96 items have been taken.
            this.limit = prefetch - (prefetch >> 2);
        }

        @Override
        public final void onNext(T t) {
            // Items after a terminal event are dropped, including items that arrive after a queue
            // overflow has set done below.
            if (done) {
                return;
            }

            // async-fused source: values are taken from the upstream queue while draining
            if (sourceMode == 2) {
                drain();
                return;
            }

            // A failed offer is treated as overflow: upstream is cancelled, and the stored error
            // ends the stream once drain reaches it.
            if (!queue.offer(t)) {
                upstream.cancel();
                error = new SdkRuntimeException("Queue is full?!");
                done = true;
            }
            drain();
        }

        @Override
        public final void onError(Throwable t) {
            // A second terminal signal is not stored; it goes to ArrayUtil.onError, so the first
            // one stands.
            if (done) {
                ArrayUtil.onError(t);
                return;
            }
            error = t;
            done = true;
            drain();
        }

        @Override
        public final void onComplete() {
            // Only the first completion sets done and drains; later ones do nothing.
            if (!done) {
                done = true;
                drain();
            }
        }

        @Override
        public final void cancel() {
            // Repeated cancels return early, so upstream and the worker are released once.
            if (cancelled) {
                return;
            }
            cancelled = true;
            upstream.cancel();
            worker.dispose();

            // If the counter was 0, no pass is running, and the queue is cleared here; the
            // increment also stops any later drain from scheduling. If a pass is running, it sees
            // cancelled instead. Under output fusion the downstream owns the queue, so it is left
            // alone.
            if (!outputFused) {
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public final void clear() {
            queue.clear();
        }

        public final void drain() {
            // Only the call that moves the counter from 0 schedules run. Other calls only raise
            // the counter, which the running pass treats as missed work.
            if (getAndIncrement() != 0) {
                return;
            }
            worker.schedule(this);
        }

        @Override
        public final boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public final void request(long n) {
            // When validateRequest returns false, nothing is added. Otherwise demand grows and a
            // drain is triggered so that queued items can go out.
            if (SubscriptionHelper.validateRequest(n)) {
                ArrayUtil.addRequest(requested, n);
                drain();
            }
        }

        @Override
        public final void run() {
            // Output fusion is checked first because then the downstream polls items itself.
            if (outputFused) {
                runBackfill();
            } else if (sourceMode == 1) {
                runSync();
            } else {
                runAsync();
            }
        }

        public abstract void runBackfill();

        public abstract void runSync();

        public abstract void runAsync();

        /**
         * Returns true when the loop must stop. d is done as read before the poll, so when d is
         * true an empty poll means the queue is really drained. Setting cancelled before the
         * terminal call keeps any later pass from emitting again.
         */
        public final boolean checkTerminated(boolean d, boolean empty, Observer<?> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                // With delayError, an error waits until every queued item has been delivered.
                // Without it, an error goes out at once and queued items are discarded, while
                // completion still waits for an empty queue.
                if (delayError) {
                    if (empty) {
                        cancelled = true;
                        Throwable e = error;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    Throwable e = error;
                    if (e != null) {
                        cancelled = true;
                        queue.clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public final int requestFusion(int mode) {
            // Only asynchronous output fusion (bit 2) is accepted; any other mode gets 0.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }
    }

    static final class ObserveOnSubscriber<T> extends ObserveOnBaseSubscriber<T>
            implements RequestCallback<T> {

        public static final long serialVersionUID = -4547113800637756442L;

        public final Observer<? super T> actual;

        public ObserveOnSubscriber(
                Observer<? super T> actual,
                Scheduler.Worker worker,
                boolean delayError,
                int prefetch) {
            super(worker, delayError, prefetch);
            this.actual = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                if (s instanceof ComparableSource) {
                    @SuppressWarnings("unchecked")
                    ComparableSource<T> f = (ComparableSource<T>) s;

                    // 1: synchronous fusion, 2: asynchronous fusion
                    int m = f.requestFusion(7);

                    // A synchronous source is its own queue and ends when poll returns null. done
                    // is therefore set now, no upstream request is made, and demand is only
                    // counted in runSync.
                    if (m == 1) {
                        sourceMode = 1;
                        queue = f;
                        done = true;

                        actual.onSubscribe(this);
                        return;
                    }
                    // An asynchronous source fills its own queue and calls onNext only as a
                    // wake-up. prefetch is requested after the downstream's onSubscribe, so the
                    // downstream can request or fuse before any item arrives.
                    if (m == 2) {
                        sourceMode = 2;
                        queue = f;

                        actual.onSubscribe(this);

                        s.request(prefetch);

                        return;
                    }
                }

                // Without fusion, items are copied into a queue with prefetch slots, which matches
                // the initial request.
                queue = new ArrayQueue<T>(prefetch);

                actual.onSubscribe(this);

                s.request(prefetch);
            }
        }

        @Override
        public void runSync() {
            // missed starts at 1 to account for the increment that scheduled this pass.
            int missed = 1;

            final Observer<? super T> a = actual;
            final SimpleQueue<T> q = queue;

            long e = consumed;

            do {

                long r = requested.get();

                while (e != r) {
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        // Once ArrayUtil.rethrowFatal returns, a failing poll cancels upstream and
                        // is reported as the stream's error.
                        ArrayUtil.rethrowFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    if (cancelled) {
                        return;
                    }

                    // A null poll from a synchronous source means it is exhausted, so completion
                    // needs no done check.
                    if (v == null) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return;
                    }

                    a.onNext(v);

                    e++;
                }

                if (cancelled) {
                    return;
                }

                // An exhausted source completes even with no demand left, rather than waiting for
                // another request.
                if (q.isEmpty()) {
                    cancelled = true;
                    a.onComplete();
                    worker.dispose();
                    return;
                }

                // Saving the count and subtracting missed ends the pass only if no signal arrived
                // in the meantime; otherwise the loop runs again.
                consumed = e;
                missed = addAndGet(-missed);
            } while (missed != 0);
        }

        @Override
        public void runAsync() {
            int missed = 1;

            final Observer<? super T> a = actual;
            final SimpleQueue<T> q = queue;

            long emitted = consumed;

            for (;;) {

                long r = requested.get();

                while (emitted != r) {
                    // done is read before polling. If it were read after, an item offered between
                    // the poll and the read would be lost when an empty poll ends the stream.
                    boolean d = done;

                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        ArrayUtil.rethrowFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);

                    emitted++;
                    // Replenishes in batches. With limit 96, after 96 emissions requested is
                    // reduced by 96 (skipped when it is Long.MAX_VALUE), upstream is asked for 96
                    // more, and emitted starts again from 0.
                    if (emitted == limit) {
                        if (r != Long.MAX_VALUE) {
                            r = requested.addAndGet(-emitted);
                        }
                        upstream.request(emitted);
                        emitted = 0L;
                    }
                }

                // Even with demand used up, termination is checked, so a completion or error on an
                // empty queue is not held back until the next request.
                if (emitted == r && checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                // The counter is read before subtracting. If signals arrived meanwhile, missed
                // takes the newer value and the loop repeats without leaving.
                int w = get();
                if (missed == w) {
                    consumed = emitted;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        @Override
        public void runBackfill() {
            int missed = 1;

            do {

                if (cancelled) {
                    return;
                }

                boolean d = done;

                // Under output fusion, onNext(null) only tells the downstream to poll. done is
                // read first, so a terminal signal always follows a final availability signal.
                actual.onNext(null);

                if (d) {
                    cancelled = true;
                    Throwable e = error;
                    // An error is sent here right after that signal, whatever delayError is.
                    if (e != null) {
                        actual.onError(e);
                    } else {
                        actual.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
            } while (missed != 0);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T poll() throws Throwable {
            // Called by a fused downstream. Each item taken counts toward limit; with limit 96,
            // the 96th poll resets the count and requests 96. A synchronous source is never
            // requested from.
            T v = queue.poll();
            if (v != null && sourceMode != 1) {
                long p = consumed + 1;
                if (p == limit) {
                    consumed = 0;
                    upstream.request(p);
                } else {
                    consumed = p;
                }
            }
            return v;
        }
    }

    /**
     * Same flow as the plain subscriber, but items go through tryOnNext, which may refuse them.
     */
    static final class ObserveOnConditionalSubscriber<T>
            extends ObserveOnBaseSubscriber<T> {

        public static final long serialVersionUID = 644624475404284533L;

        public final ConditionalObserver<? super T> actual;

        /**
         * Items polled since the last upstream request. It is kept apart from consumed because a
         * refused item uses an upstream slot but no downstream demand.
         */
        public long produced;

        public ObserveOnConditionalSubscriber(
                ConditionalObserver<? super T> actual,
                Scheduler.Worker worker,
                boolean delayError,
                int prefetch) {
            super(worker, delayError, prefetch);
            this.actual = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                if (s instanceof ComparableSource) {
                    @SuppressWarnings("unchecked") ComparableSource<T> f =
                            (ComparableSource<T>) s;

                    // 1: synchronous fusion, 2: asynchronous fusion
                    int m = f.requestFusion(7);

                    if (m == 1) {
                        sourceMode = 1;
                        queue = f;
                        done = true;

                        actual.onSubscribe(this);

                        return;
                    }

                    if (m == 2) {
                        sourceMode = 2;
                        queue = f;

                        actual.onSubscribe(this);

                        s.request(prefetch);

                        return;
                    }
                }

                queue = new ArrayQueue<T>(prefetch);

                actual.onSubscribe(this);

                s.request(prefetch);
            }
        }

        @Override
        public void runSync() {
            int missed = 1;

            final SimpleQueue<T> q = queue;
            final ConditionalObserver<? super T> a = actual;
            long e = consumed;

            do {

                long r = requested.get();

                while (e != r) {
                    T t;

                    try {
                        t = q.poll();
                    } catch (Throwable ex) {
                        ArrayUtil.rethrowFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    if (cancelled) {
                        return;
                    }

                    if (t == null) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return;
                    }

                    // Only accepted items count against demand, so a refused item leaves room for
                    // the next one.
                    if (a.tryOnNext(t)) {
                        e++;
                    }
                }

                if (cancelled) {
                    return;
                }

                if (q.isEmpty()) {
                    cancelled = true;
                    a.onComplete();
                    worker.dispose();
                    return;
                }

                consumed = e;
                missed = addAndGet(-missed);
            } while (missed != 0);
        }

        @Override
        public void runAsync() {
            int missed = 1;

            final SimpleQueue<T> q = queue;
            final ConditionalObserver<? super T> a = actual;
            long emitted = consumed;
            // In this loop requested is never decreased: emitted grows across passes and is
            // compared with the running total.
            long polled = produced;

            do {

                long r = requested.get();

                while (emitted != r) {
                    boolean d = done;

                    T t;

                    try {
                        t = q.poll();
                    } catch (Throwable ex) {
                        ArrayUtil.rethrowFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = t == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    if (a.tryOnNext(t)) {
                        emitted++;
                    }

                    // Every polled item counts toward the upstream batch, whether it was accepted
                    // or not; with limit 96, the 96th poll triggers request(96).
                    polled++;

                    if (polled == limit) {
                        upstream.request(polled);
                        polled = 0;
                    }
                }

                if (emitted == r && checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                // Both counters are saved for the next pass, and the loop repeats while signals
                // were missed during this one.
                consumed = emitted;
                produced = polled;
                missed = addAndGet(-missed);
            } while (missed != 0);
        }

        @Override
        public void runBackfill() {
            int missed = 1;

            do {

                if (cancelled) {
                    return;
                }

                boolean d = done;

                // Same signal-only emission as the plain subscriber: the fused downstream polls,
                // and done is read before the signal.
                actual.onNext(null);

                if (d) {
                    cancelled = true;
                    Throwable e = error;
                    if (e != null) {
                        actual.onError(e);
                    } else {
                        actual.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
            } while (missed != 0);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T poll() throws Throwable {
            // Same batching as the plain subscriber's poll, but counted in produced so that it
            // agrees with runAsync's upstream count.
            T v = queue.poll();
            if (v != null && sourceMode != 1) {
                long p = produced + 1;
                if (p == limit) {
                    produced = 0;
                    upstream.request(p);
                } else {
                    produced = p;
                }
            }
            return v;
        }
    }
}
