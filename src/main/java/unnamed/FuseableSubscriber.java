/*
 * Base for a subscriber that sits between an upstream and a downstream. onSubscribe stores the
 * upstream, also keeps it as the queue when it offers queue operations, and passes this object
 * downstream as the subscription. Requests and cancels from below therefore go straight up. Queue
 * methods forward to the upstream queue, while offer is refused because values only come from
 * upstream. fail cancels upstream and routes the error through the peek subscriber's error
 * callback.
 */
package unnamed;

public abstract class FuseableSubscriber<T, R> implements Subscriber<T>, ComparableSource<R> {
    public final Subscriber<? super R> downstream;
    public ComparableSource<T> queue;
    public boolean done;
    public int sourceMode;
    public Subscription upstream;

    public FuseableSubscriber(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // Only a subscription that passes validate against the current one is stored and announced
        // downstream.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof ComparableSource) {
                this.queue = (ComparableSource) s;
            }

            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public boolean isEmpty() {
        // queue is set only when upstream is a ComparableSource, and isEmpty and clear both rely
        // on it.
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public void request(long n) {
        this.upstream.request(n);
    }

    public final void fail(Throwable t) {
        ArrayUtil.rethrowFatal(t);
        this.upstream.cancel();
        // error handling is specialised for the event callback subscriber
        EventPeekFlowable.PeekSubscriber parent = (EventPeekFlowable.PeekSubscriber) this;
        // An error after termination goes to reportError instead of downstream, so fail never
        // signals downstream twice.
        if (parent.done) {
            ArrayUtil.reportError(t);
        } else {
            boolean propagate = true;
            parent.done = true;
            try {
                // If the error callback itself throws, downstream receives both failures combined
                // in a CompositeFailure instead of the original error alone.
                parent.onErrorConsumer.accept(t);
            } catch (Throwable callbackError) {
                ArrayUtil.rethrowFatal(callbackError);
                parent.downstream.onError(new CompositeFailure(t, callbackError));
                propagate = false;
            }
            if (propagate) {
                parent.downstream.onError(t);
            }
            try {
                // afterTerminate runs after downstream has been told, and a failure inside it is
                // only reported.
                parent.afterTerminate.run();
            } catch (Throwable terminateError) {
                ArrayUtil.rethrowFatal(terminateError);
                ArrayUtil.reportError(terminateError);
            }
        }
    }
}
