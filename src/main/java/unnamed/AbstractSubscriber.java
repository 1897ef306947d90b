/*
 * Sits between an upstream Subscription and a downstream Observer, handing itself downstream as
 * the control handle so that request, cancel, clear and isEmpty reach the upstream. onResult must
 * run first, because it stores the subscription that cancel and request use. It also stores the
 * queue view that clear and isEmpty use, when upstream offers one. Error delivery goes through the
 * CallbackOperators.CallbackSubscriber subtype's done flag and callbacks.
 */
package unnamed;

public abstract class AbstractSubscriber<T, R> implements RequestCallback<T>, ComparableSource<R> {
    
    public ComparableSource<T> queueSubscription;
    public boolean done;
    public int sourceMode;
    public Subscription subscription;
    public final Observer<? super R> downstream;

    public AbstractSubscriber(Observer<? super R> observed) {
        this.downstream = observed;
    }

    @Override
    public final void onResult(Subscription subscription) {
        // SubscriptionHelper.validate decides whether this subscription is accepted; when it is
        // not, nothing is stored and downstream is not notified.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            if (subscription instanceof ComparableSource) {
                this.queueSubscription = (ComparableSource)subscription;
            }

            this.downstream.onSubscribe(this);
        }

    }

    /**
     * Cancels upstream first, then delivers an error at most once: an error arriving after done is
     * set goes to ArrayUtil.onError instead. If errorConsumer throws, downstream receives a
     * CompositeException of both errors in place of the original. The cast requires the runtime
     * type to be CallbackOperators.CallbackSubscriber.
     */
    public final void onError(Throwable errorTO) {
        ArrayUtil.rethrowFatal(errorTO);
        this.subscription.cancel();
        CallbackOperators.CallbackSubscriber callback = (CallbackOperators.CallbackSubscriber)this;
        if (callback.done) {
            ArrayUtil.onError(errorTO);
        } else {
            boolean deliverError = true;
            callback.done = true;

            try {
                callback.errorConsumer.accept(errorTO);
            } catch (Throwable callbackError) {
                ArrayUtil.rethrowFatal(callbackError);
                callback.downstream.onError(new CompositeException(errorTO, callbackError));
                deliverError = false;
            }

            if (deliverError) {
                callback.downstream.onError(errorTO);
            }

            try {
                // afterTerminate runs whether the error went downstream alone or inside a
                // CompositeException, and its own failure is reported without reaching downstream.
                callback.afterTerminate.run();
            } catch (Throwable afterError) {
                ArrayUtil.rethrowFatal(afterError);
                ArrayUtil.onError(afterError);
            }

        }
    }

    @Override
    public void cancel() {
        this.subscription.cancel();
    }

    @Override
    public void clear() {
        this.queueSubscription.clear();
    }

    @Override
    public boolean isEmpty() {
        return this.queueSubscription.isEmpty();
    }

    @Override
    public final boolean offer(R object) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void request(long l) {
        this.subscription.request(l);
    }
}
