/*
 * Requests everything from an upstream source but emits to the downstream only as much as it has
 * requested. A newer item overwrites an undelivered older one in a single slot. subscribeActual
 * wraps each observer in a subscriber that is both the upstream callback and the downstream's
 * Subscription. onNext, onError, onComplete and request each call drain, which uses the inherited
 * AtomicInteger as a work-in-progress counter so only one thread emits at a time. Signals that
 * arrive during a drain make the loop run again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps only the latest item until the downstream requests it.
 *
 * @param <T> the value type
 */
public final class BackpressureFlowable<T> extends UpstreamFlowable<T, T> {

    public BackpressureFlowable(BaseObservable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new BackpressureSubscriber<>(observer));
    }

    /**
     * The inherited integer is the drain counter: zero means no thread is draining, and a nonzero
     * value counts the signals that came in while a drain ran.
     */
    static final class BackpressureSubscriber<T> extends AtomicInteger
            implements RequestCallback<T>, Subscription {


        public static final long serialVersionUID = 163080509307634843L;

        public final Observer<? super T> downstream;

        public Subscription upstream;

        public final AtomicLong requested;

        /**
         * Single-slot buffer; holding only one item is what drops older values the downstream has
         * not yet requested.
         */
        public final AtomicReference<T> item;

        public volatile boolean cancelled;

        public volatile boolean done;
        /**
         * Written before the volatile done flag is set, so a drain that reads done as true also
         * sees this error.
         */
        public Throwable error;

        public BackpressureSubscriber(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.requested = new AtomicLong();
            this.item = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                // Upstream is stored before the downstream gets this subscriber, so a cancel
                // issued from the downstream's onSubscribe can reach it.
                this.upstream = s;
                downstream.onSubscribe(this);
                // Demand is unbounded upstream because the limiting happens at the single slot,
                // not at the source.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // set the new item
            item.lazySet(t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // Adds to the outstanding demand, then drains in case an item is already waiting
                // in the slot.
                ArrayUtil.addRequest(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;
                upstream.cancel();
                // Clears the slot only when no drain is running; otherwise the running drain sees
                // cancelled in checkTerminated and clears the slot itself.
                if (getAndIncrement() == 0) {
                    item.lazySet(null);
                }
            }
        }

        public void drain() {
            // Only the caller that raises the counter from zero drains; the others just record a
            // missed pass for it.
            if (getAndIncrement() != 0) {
                return;
            }

            final Observer<? super T> a = downstream;
            final AtomicLong r = requested;
            final AtomicReference<T> q = item;
            int missed = 1;
            for (; ; ) {
                long e = 0L;

                // Emits while the count e of items sent in this pass is below the current demand;
                // getAndSet empties the slot so each item is delivered at most once.
                while (e != r.get()) {
                    // done is read before the slot so that a completion seen here cannot skip an
                    // item stored before it.
                    boolean d = done;
                    T v = q.getAndSet(null);
                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a, q)) {
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    a.onNext(v);
                    e += 1;
                }

                // When demand is used up, termination is still checked, so completion or an error
                // is delivered without waiting for another request.
                if (e == r.get() && checkTerminated(done, q.get() == null, a, q)) {
                    return;
                }

                if (e != 0) {
                    ArrayUtil.consumeRequest(r, e);
                }

                // Subtracts the passes just handled; for example a counter of 3 after handling 1
                // leaves 2, so the loop runs again to pick up the later signals.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Returns true on cancel, on an error (dropping any held item), or on completion once the
         * slot is empty; a completion with an item still held returns false so that item is
         * emitted first.
         */
        public boolean checkTerminated(boolean d, boolean empty, Observer<?> a, AtomicReference<T> q) {
            if (cancelled) {
                q.lazySet(null);
                return true;
            }
            if (d) {
                Throwable e = error;
                if (e != null) {
                    q.lazySet(null);
                    a.onError(e);
                    return true;
                } else if (empty) {
                    a.onComplete();
                    return true;
                }
            }
            return false;
        }
    }
}
