/*
 * Wraps an observer so that signals from several threads reach it one at a time. The thread that
 * finds no emission in progress delivers directly; other threads park their signals in a chunked
 * queue, which the emitting thread drains afterwards. The emitting flag and the queue are guarded
 * by this object's monitor. After a terminal signal, later signals are dropped and late errors go
 * to Functions.onError.
 */
package unnamed;

public final class SerializedSubscriber<T> implements RequestCallback<T>, Subscription {
    public final Observer<? super T> actual;
    /**
     * Fixed to false by the only constructor.
     */
    public final boolean delayError;

    public Subscription upstream;
    /**
     * True while one thread owns delivery to actual; it is read and written only under the lock.
     */
    public boolean emitting;
    /**
     * Created lazily with chunk size 4 and taken whole by drainQueue.
     */
    public LinkedArray<Object> queue;
    /**
     * Volatile so that the first check in each callback can skip the lock.
     */
    public volatile boolean done;

    public SerializedSubscriber(Observer<? super T> actual) {
        this.actual = actual;
        this.delayError = false;
    }

    @Override
    public void onResult(final Subscription s) {
        // The subscription is stored, and the observer subscribed, only when setOnce accepts it.
        if (SubscriptionHelper.setOnce(upstream, s)) {
            upstream = s;
            actual.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            // Rechecked under the lock, because another thread may have terminated after the
            // volatile read.
            if (done) {
                return;
            }
            // Another thread is delivering, so completion is queued behind the pending items; done
            // is not set on this path.
            if (emitting) {
                LinkedArray<Object> q = queue;
                if (q == null) {
                    q = new LinkedArray<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.COMPLETE);
                return;
            }
            done = true;
            emitting = true;
        }
        actual.onComplete();
    }

    @Override
    public void cancel() {
        // Until onResult has stored a subscription, upstream is null and this throws
        // NullPointerException.
        upstream.cancel();
    }

    @Override
    public void request(final long n) {
        upstream.request(n);
    }

    @Override
    public void onNext(final T t) {
        if (done) {
            return;
        }
        if (t != null) {
            synchronized (this) {
                if (done) {
                    return;
                }
                if (emitting) {
                    LinkedArray<Object> q = queue;
                    if (q == null) {
                        q = new LinkedArray<Object>(4);
                        queue = q;
                    }
                    NotificationLite.next(t);
                    q.add(t);
                    return;
                }

                // This thread now owns delivery: it emits outside the lock, then drains whatever
                // other threads queued meanwhile.
                emitting = true;
            }
            actual.onNext(t);
            drainQueue();
        } else {
            // A null item cancels upstream and reaches the observer as a NullPointerException
            // through onError.
            upstream.cancel();
            onError(ExceptionHelper.createNullPointer("onNext called with a null value."));
        }
    }

    @Override
    public void onError(final Throwable error) {
        if (done) {
            Functions.onError(error);
            return;
        }
        boolean onErrorSig;
        synchronized (this) {
            if (done) {
                onErrorSig = true;
            } else {
                if (emitting) {
                    done = true;
                    LinkedArray<Object> q = queue;
                    if (q == null) {
                        q = new LinkedArray<Object>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(error);
                    if (delayError) {
                        q.add(err);
                    } else {
                        // The error overwrites slot 0. If items A and B were queued, the drain
                        // meets the error first and delivers neither of them.
                        q.array[0] = err;
                    }
                    return;
                }

                onErrorSig = false;
                done = true;
                emitting = true;
            }
        }
        if (onErrorSig) {
            Functions.onError(error);
            return;
        }
        actual.onError(error);
    }

    public void drainQueue() {
        do {
            LinkedArray<Object> q;
            synchronized (this) {
                q = queue;
                // An empty queue ends the drain and releases ownership in the same locked step, so
                // no signal queued concurrently is left behind.
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            final Observer<? super T> observer = actual;
            boolean complete = false;
            Object[] array = q.array;
            // Each chunk holds limit items, with a link to the next chunk at index limit; a null
            // slot ends the current chunk's items.
            final int limit = q.limit;
            // a terminal event stops the drain at once
            OUTER:
            while (array != null) {
                for (int i = 0; i < limit; i++) {
                    Object o = array[i];
                    if (o == null) {
                        break;
                    }
                    if (o == NotificationLite.COMPLETE) {
                        complete = true;
                        observer.onComplete();
                        break OUTER;
                    } else
                        if (o instanceof NotificationLite.ErrorNotification) {
                            complete = true;
                            observer.onError(((NotificationLite.ErrorNotification) o).error);
                            break OUTER;
                        } else
                            if (o instanceof NotificationLite.SubscriptionNotification) {
                                observer.onSubscribe(((NotificationLite.SubscriptionNotification) o).subscription);
                            } else {
                                observer.onNext((T) o);
                            }
                }
                array = (Object[]) array[limit];
            }
            // A delivered terminal signal ends the drain for good, and emitting is left set.
            if (complete) {
                return;
            }
        } while (true);
    }
}
