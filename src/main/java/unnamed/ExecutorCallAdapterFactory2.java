/*
 * Adapts methods whose return type is HttpCall. get declines other raw types with null, requires a
 * parameterized type, takes its first type argument as the response type and builds an
 * ExecutorCallAdapter. ExecutorCallbackCall forwards cancel, execute, isCanceled and request
 * straight to the wrapped call. Only enqueue differs: it wraps the callback in an
 * ExecutorCallbackWrapper tied to this call.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Request;

public final class ExecutorCallAdapterFactory2 extends CallAdapter2.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory2(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter2<?, ?> get(Type returnType, Annotation[] annotations, Retrofit2 retrofit) {
        if (Utils.getRawType(returnType) != HttpCall.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Takes the upper bound of the first type argument, so a wildcard argument resolves to its
        // bound.
        final Type responseType = Utils.getParameterUpperBound(0, (ParameterizedType) returnType);

        // When SkipCallbackExecutor is among the method's annotations, the adapter receives a null
        // executor instead of the factory's.
        final Executor executor =
                Utils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)
                        ? null
                        : callbackExecutor;

        return new ExecutorCallAdapter(this, responseType, executor);
    }

    static final class ExecutorCallbackCall<T> implements HttpCall<T> {
        public final Executor callbackExecutor;
        public final HttpCall<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, HttpCall<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(Callback4<T> callback) {
            // Checked up front, so a null callback fails here with "callback == null" rather than
            // deeper inside the delegate.
            Objects.requireNonNull(callback, "callback == null");

            delegate.enqueue(
                    new ExecutorCallbackWrapper(this, callback));
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public ApiResponse<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public HttpCall<T> clone() {
            // The copy wraps a cloned, independent delegate but shares the same callback executor.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }
    }
}
