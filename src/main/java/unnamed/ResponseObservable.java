/*
 * Turns an HTTP call into a reactive source that emits one ApiResponse and then completes. Each
 * subscriber gets its own clone of the call, run synchronously on the subscribing thread. A
 * CallDisposable links the subscriber to that clone, so disposing cancels it. Signals after
 * onSubscribe are checked against the disposed flag, and an error from onComplete goes to
 * ArrayUtil.onError instead of the observer.
 */
package unnamed;

public final class ResponseObservable<T> extends BaseObservable<ApiResponse<T>>{
    public final HttpCall<T> call;

    public ResponseObservable(HttpCall<T> call) {

        this.call = call;
    }

    @Override
    public void subscribeActual(ResultCallback4<? super ApiResponse<T>> observer) {
        // Clone the call for each new observer.
        HttpCall<T> call = this.call.clone();
        CallDisposable disposable = new CallDisposable(call);
        // onSubscribe runs before execute so the observer can dispose first, in which case the
        // call is never executed.
        observer.onSubscribe(disposable);
        if (disposable.disposed) {
            return;
        }

        boolean terminated = false;
        try {
            ApiResponse<T> response = call.execute();
            if (!disposable.disposed) {
                observer.onSuccess(response);
            }
            if (!disposable.disposed) {
                // Set before onComplete, so an exception thrown by onComplete is not reported to
                // the observer as a second terminal signal. An exception from onSuccess still
                // reaches observer.onError.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            // Every caught throwable goes through ArrayUtil.throwIfFatal before it is reported
            // anywhere.
            ArrayUtil.throwIfFatal(t);
            if (terminated) {
                ArrayUtil.onError(t);
            } else if (!disposable.disposed) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    ArrayUtil.throwIfFatal(inner);
                    // When onError itself throws, the original throwable and the callback's
                    // throwable are passed on together.
                    CompositeException composite = new CompositeException(t, inner);
                    ArrayUtil.onError(composite);
                }
            }
        }
    }

    private static final class CallDisposable implements Disposable {
        public final HttpCall<?> call;
        /**
         * Volatile so that a dispose on another thread is seen by the thread running the call.
         */
        public volatile boolean disposed;

        public CallDisposable(HttpCall<?> call) {
            this.call = call;
        }

        /**
         * Marks the flag before cancelling, so the checks in subscribeActual stop delivery even if
         * execute still returns a response.
         */
        @Override
        public void dispose() {
            this.disposed = true;
            this.call.cancel();
        }
    }
}
