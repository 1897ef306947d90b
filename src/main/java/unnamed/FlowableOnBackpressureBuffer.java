/*
 * Operator that requests everything from its source and buffers it in a queue, passing items
 * downstream only as fast as downstream requests them. subscribeActual wraps each observer in a
 * BufferSubscriber, which acts as the upstream subscriber and as the downstream subscription. The
 * queue is either growable or fixed; when a fixed queue refuses an item, the upstream is
 * cancelled, the overflow action runs and the stream ends with an error. All delivery is
 * serialized through drain by the subscriber's own atomic counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class FlowableOnBackpressureBuffer<T> extends UpstreamFlowable<T, T> {
    /**
     * Size passed to whichever queue BufferSubscriber builds.
     */
    public final int bufferCapacity;
    public final boolean unbounded;
    public final boolean delayError;
    /**
     * Runs when the queue refuses an item; a throwable it raises becomes the cause of the
     * buffer-full error.
     */
    public final Action2 onOverflow;

    public FlowableOnBackpressureBuffer(BaseObservable<T> source, int bufferCapacity, boolean unbounded, boolean delayError, Action2 onOverflow) {
        super(source);
        this.bufferCapacity = bufferCapacity;
        this.unbounded = unbounded;
        this.delayError = delayError;
        this.onOverflow = onOverflow;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new BufferSubscriber(observer, this.bufferCapacity, this.unbounded, this.delayError, this.onOverflow));
    }
    /**
     * Each terminal signal stores its state in done and error before calling drain, so drain
     * decides when the downstream sees it.
     */
    static final class BufferSubscriber<T> extends BasicQueueSubscription<T> implements RequestCallback<T> {
        public static final long serialVersionUID = -2514538129242366402L;
        public final Observer<? super T> downstream;
        public final PollableQueue<T> queue;
        public final boolean delayError;
        public final Action2 onOverflow;
        public Subscription upstream;
        public Throwable error;
        /**
         * Volatile because cancel, the signal methods and drain can run on different threads.
         */
        public volatile boolean cancelled;
        public volatile boolean done;
        /**
         * Outstanding downstream demand; Long.MAX_VALUE is treated as unbounded and never
         * decremented.
         */
        public final AtomicLong requested = new AtomicLong();
        /**
         * Set by requestFusion. Afterwards the downstream polls the queue itself, so onNext only
         * signals it and request is ignored.
         */
        public boolean outputFused;

        public BufferSubscriber(Observer<? super T> observer, int bufferCapacity, boolean unbounded, boolean delayError, Action2 onOverflow) {
            this.downstream = observer;
            this.onOverflow = onOverflow;
            this.delayError = delayError;
            // The unbounded flag picks the growable queue; otherwise offer can return false once
            // the fixed queue is full.
            this.queue = unbounded ? new LinkedArrayQueue<>(bufferCapacity) : new BoundedArrayQueue<>(bufferCapacity);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // Stored and announced only when the helper accepts it. Downstream receives this
            // object, so its requests and cancel come back here.
            if (SubscriptionHelper.validateSubscription(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Everything is requested from upstream at once; the buffer, not upstream demand,
                // matches downstream speed.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onComplete() {
            // done is set before completion or draining so checkTerminated sees it.
            this.done = true;
            if (this.outputFused) {
                this.downstream.onComplete();
            } else {
                drain();
            }
        }

        @Override
        public void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                // A zero counter means no drain is running, so this thread claims it and clears
                // the queue. Otherwise the running drain clears it when checkTerminated sees
                // cancelled.
                if (!this.outputFused && getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public void clear() {
            this.queue.clear();
        }

        @Override
        public boolean isEmpty() {
            return this.queue.isEmpty();
        }

        @Override
        public T poll() {
            return this.queue.poll();
        }

        @Override
        public void request(long count) {
            // In fused mode demand is meaningless because the downstream polls, so requests are
            // dropped.
            if (!this.outputFused && SubscriptionHelper.validateRequest(count)) {
                ArrayUtil.addRequest(this.requested, count);
                drain();
            }
        }

        @Override
        public void onNext(T value) {
            // offer fails only when the queue is full. The upstream is cancelled first so no more
            // items arrive.
            if (!this.queue.offer(value)) {
                this.upstream.cancel();
                // Built before running the action so that a throwable from the action can be
                // attached as its cause, after ArrayUtil.rethrowFatal has seen it.
                RuntimeException shutdownException = new SdkRuntimeException("Buffer is full");
                try {
                    this.onOverflow.run();
                } catch (Throwable overflowError) {
                    ArrayUtil.rethrowFatal(overflowError);
                    shutdownException.initCause(overflowError);
                }
                this.error = shutdownException;
                this.done = true;
                if (this.outputFused) {
                    this.downstream.onError(shutdownException);
                } else {
                    drain();
                }
            } else if (this.outputFused) {
                // In fused mode the null carries no item; it tells the downstream that the queue
                // has data to poll.
                this.downstream.onNext(null);
            } else {
                drain();
            }
        }

        @Override
        public void onError(Throwable error) {
            this.error = error;
            this.done = true;
            if (this.outputFused) {
                this.downstream.onError(error);
            } else {
                drain();
            }
        }

        /**
         * Work-in-progress loop. For example, if two more calls arrive while one pass runs, the
         * counter goes 1 to 3. addAndGet(-1) then leaves 2, another pass runs with missed 2, and
         * addAndGet(-2) reaches 0 and the loop exits.
         */
        public void drain() {
            if (getAndIncrement() == 0) {
                int missed = 1;
                PollableQueue<T> pollableQueue = this.queue;
                Observer<? super T> observer = this.downstream;
                while (!checkTerminated(this.done, pollableQueue.isEmpty(), observer)) {
                    long requestedCount = this.requested.get();
                    long emitted = 0;
                    while (emitted != requestedCount) {
                        // done is read before polling. A set flag followed by a null poll then
                        // means no item can still be on its way, because onNext always comes
                        // before the terminal signal.
                        boolean isDone = this.done;
                        T value = pollableQueue.poll();
                        boolean empty = value == null;
                        if (!checkTerminated(isDone, empty, observer)) {
                            if (!empty) {
                                observer.onNext(value);
                                emitted++;
                            } else {
                                break;
                            }
                        } else {
                            return;
                        }
                    }
                    // With demand used up, termination is still checked so completion or an error
                    // can reach the downstream without a new request.
                    if (emitted == requestedCount) {
                        if (checkTerminated(this.done, pollableQueue.isEmpty(), observer)) {
                            return;
                        }
                    }
                    // For example, with 5 requested and 3 emitted, the demand drops to 2;
                    // unbounded demand is left as it is.
                    if (!(emitted == 0 || requestedCount == Long.MAX_VALUE)) {
                        this.requested.addAndGet(-emitted);
                    }
                    int addAndGet = addAndGet(-missed);
                    if (addAndGet != 0) {
                        missed = addAndGet;
                    } else {
                        return;
                    }
                }
            }
        }

        /**
         * With delayError, an error or completion waits until the queue is empty. Otherwise an
         * error is sent at once and buffered items are discarded, while completion still waits for
         * an empty queue.
         */
        public boolean checkTerminated(boolean isDone, boolean empty, Observer<? super T> observer) {
            if (this.cancelled) {
                this.queue.clear();
                return true;
            }
            if (isDone) {
                if (this.delayError) {
                    if (empty) {
                        Throwable failure = this.error;
                        if (failure != null) {
                            observer.onError(failure);
                        } else {
                            observer.onComplete();
                        }
                        return true;
                    }
                } else {
                    Throwable failure = this.error;
                    if (failure != null) {
                        this.queue.clear();
                        observer.onError(failure);
                        return true;
                    } else if (empty) {
                        observer.onComplete();
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion is granted only when the asked mode has bit 2 set; 0 refuses it.
            if ((mode & 2) == 0) {
                return 0;
            }
            this.outputFused = true;
            return 2;
        }

    }

}
