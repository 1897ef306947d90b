/*
 * Passes items downstream while downstream demand is outstanding and hands any others to a
 * consumer. That consumer is the flowable itself, whose accept is empty, so surplus items are
 * dropped. Subscribing wraps the observer in OnNextSubscriber, which asks upstream for unbounded
 * items and keeps the downstream demand in its own AtomicLong value. A done flag lets at most one
 * terminal signal reach downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 观察事件
 *
 * @param <T> 传入值类型
 */
public final class OnNextFlowable<T> extends UpstreamFlowable<T, T> implements ValueConsumer<T> {
    public final ValueConsumer<? super T> consumer;

    /**
     * 构造器
     *
     * @param source 源头
     */
    public OnNextFlowable(Observable<T> source) {
        super(source);
        // Setting consumer to this sends undelivered items to the no-op accept below.
        consumer = this;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        source.subscribe((new OnNextSubscriber<T>(s, consumer)));
    }

    @Override
    public void accept(T t) {
    }

    /**
     * 订阅者实现类
     *
     * @param <T> 执行类型
     */
    static final class OnNextSubscriber<T> extends AtomicLong implements RequestCallback<T>, FlowSubscription {

        public static final long serialVersionUID = -6246093802440953054L;

        public final Observer<? super T> downstream;

        public final ValueConsumer<? super T> onNextConsumer;

        public FlowSubscription upstream;

        public boolean done;

        /**
         * 构造方法
         *
         * @param actual actual
         * @param onNextConsumer onNextConsumer
         */

        public OnNextSubscriber(Observer<? super T> actual, ValueConsumer<? super T> onNextConsumer) {
            this.downstream = actual;
            this.onNextConsumer = onNextConsumer;
        }

        @Override
        public void onSubscribe(FlowSubscription s) {
            if (SubscriptionChecks.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                // Upstream is never throttled. Demand is tracked in this object instead, so
                // unrequested items still arrive and go to the consumer.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }

        @Override
        public void request(long n) {
            if (SubscriptionChecks.validateRequest(n)) {
                ArrayUtil.addRequest(this, n);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // This AtomicLong's value comes from request. If it is nonzero, the item is delivered
            // and consumeRequest is called with 1; if it is zero, the item goes to onNextConsumer.
            if (get() != 0) {
                downstream.onNext(t);
                ArrayUtil.consumeRequest(this, 1);
            } else {
                try {
                    onNextConsumer.accept(t);
                } catch (Throwable ex) {
                    // A failing consumer cancels upstream and ends the stream with that error. If
                    // a terminal signal already went out, the error goes to reportError instead.
                    ArrayUtil.throwIfFatal(ex);
                    upstream.cancel();
                    if (done) {
                        ArrayUtil.reportError(ex);
                    } else {
                        done = true;
                        downstream.onError(ex);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal signal is not forwarded; errors that arrive after done go to
            // reportError.
            if (done) {
                ArrayUtil.reportError(t);
                return;
            }
            done = true;
            downstream.onError(t);

        }
    }
}
