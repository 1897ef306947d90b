/*
 * Subscriber that stores its upstream Subscription in itself as an AtomicReference and forwards
 * each signal to one of four handlers. After onError, onComplete or cancel, the reference holds
 * SubscriptionHelper.CANCELLED. From then on, onNext and onComplete are dropped and a late onError
 * goes to ArrayUtil.onError. A failure in a handler cancels upstream and turns into onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 *
 * 订阅者类
 *
 */
public final class LambdaSubscriber<T> extends AtomicReference<Subscription> implements RequestCallback<T>, Subscription, Disposable, ConsumerIntrospection {
    public static final long serialVersionUID = -7251123623727029452L;
    public final Consumer<? super T> onNextConsumer; // onNext事件处理器
    public final Consumer<? super Throwable> onErrorConsumer; // onError事件处理器
    public final Action2 onCompleteAction; // onComplete事件处理器
    public final Consumer<? super Subscription> onSubscribeConsumer; // 订阅事件处理器

    public LambdaSubscriber(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action2 onComplete,
                            Consumer<? super Subscription> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // setOnce accepts only the first subscription; a failing onSubscribe handler cancels it
        // and reports the failure through onError.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                ArrayUtil.rethrowFatal(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            // Marks the subscriber as terminated before the handler runs, so a signal that arrives
            // during or after it is ignored.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onCompleteAction.run();
            } catch (Throwable t) {
                ArrayUtil.rethrowFatal(t);
                ArrayUtil.onError(t);
            }
        }
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void request(long n) {
        get().request(n);
    }

    @Override
    public void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                ArrayUtil.rethrowFatal(e);
                // Both the original error and the handler's failure are kept in one
                // CompositeException.
                ArrayUtil.onError(new CompositeException(t, e));
            }
        } else {
            ArrayUtil.onError(t);
        }
    }

    @Override
    public void onNext(T t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                // Upstream is cancelled before onError so no further items arrive while the error
                // is handled.
                ArrayUtil.rethrowFatal(e);
                get().cancel();
                onError(e);
            }
        }
    }
}
