/*
 * Adapts an HttpCall into a CompletableFuture for service methods that declare a CompletableFuture
 * return type. get inspects that type. A CompletableFuture<ApiResponse<Foo>> gets a
 * ResponseCallAdapter, whose future completes with the whole response. Any other
 * CompletableFuture<Foo> gets a BodyCallAdapter, whose future completes with the body or fails on
 * an unsuccessful response. Both adapters wrap the call in a CallFuture before enqueuing it, so
 * cancelling the returned future with interruption also cancels the underlying call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallAdapterFactory extends CallAdapter2.Factory {
    /**
     * Shared instance; the factory has no fields, so this one object can be registered wherever a
     * factory is needed.
     */
    public static final CallAdapter2.Factory FACTORY = new CompletableFutureCallAdapterFactory();

    @Override
    public CallAdapter2<?, ?> get(Type type, Annotation[] annotations, Retrofit2 retrofit) {
        // Any return type whose raw class is not CompletableFuture yields null, meaning this
        // factory declines it.
        if (TypeUtils.getRawType(type) != CompletableFuture.class) {
            return null;
        } else if (!(type instanceof ParameterizedType)) {
            // A raw CompletableFuture carries no element type, so it is rejected here rather than
            // guessed.
            throw new IllegalStateException("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        } else {
            // Takes the first type argument through its upper bound, so both
            // CompletableFuture<Foo> and CompletableFuture<? extends Foo> give Foo.
            Type innerType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
            if (TypeUtils.getRawType(innerType) != ApiResponse.class) {
                return new CompletableFutureCallAdapterFactory.BodyCallAdapter(innerType);
            } else if (!(innerType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            } else {
                // For CompletableFuture<ApiResponse<User>>, responseType becomes User, and that is
                // what the adapter's getType reports.
                Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) innerType);
                return new CompletableFutureCallAdapterFactory.ResponseCallAdapter(responseType);
            }
        }
    }

    private static final class ResponseCallAdapter<R> implements CallAdapter2<R, Object> {
        private final Type responseType;

        ResponseCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type getType() {
            return this.responseType;
        }

        @Override
        public Object adapt(HttpCall<R> call) {
            // The future is created before enqueuing and shared by two parties: the caller
            // receives it, and the callback completes it.
            CompletableFuture future = new CompletableFutureCallAdapterFactory.CallFuture(call);
            call.enqueue(new CompletableFutureCallAdapterFactory.ResponseCallAdapter.ResponseCallback(future));
            return future;
        }

        private class ResponseCallback implements Callback4<R> {
            private final CompletableFuture<ApiResponse<R>> future;

            ResponseCallback(CompletableFuture<ApiResponse<R>> future) {
                this.future = future;
            }

            @Override
            public void onResponse(HttpCall<R> call, ApiResponse<R> response) {
                // Every delivered response completes the future normally, whatever its status;
                // only onFailure completes it exceptionally.
                this.future.complete(response);
            }

            @Override
            public void onFailure(HttpCall<R> call, Throwable t) {
                this.future.completeExceptionally(t);
            }
        }
    }

    private static final class BodyCallAdapter<R> implements CallAdapter2<R, Object> {
        private final Type responseType;

        BodyCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type getType() {
            return this.responseType;
        }

        @Override
        public Object adapt(HttpCall<R> call) {
            CompletableFuture future = new CompletableFutureCallAdapterFactory.CallFuture(call);
            call.enqueue(new CompletableFutureCallAdapterFactory.BodyCallAdapter.BodyCallback(future));
            return future;
        }

        private class BodyCallback implements Callback4<R> {
            private final CompletableFuture<R> future;

            BodyCallback(CompletableFuture<R> future) {
                this.future = future;
            }

            @Override
            public void onResponse(HttpCall<R> call, ApiResponse<R> response) {
                // An unsuccessful response becomes an HttpResponseException, so a body future
                // fails on HTTP errors instead of yielding a body.
                if (response.isSuccessful()) {
                    this.future.complete(response.body);
                } else {
                    this.future.completeExceptionally(new HttpResponseException(response));
                }

            }

            @Override
            public void onFailure(HttpCall<R> call, Throwable t) {
                this.future.completeExceptionally(t);
            }
        }
    }

    private static final class CallFuture<T> extends CompletableFuture<T> {
        private final HttpCall<?> call;

        CallFuture(HttpCall<?> call) {
            this.call = call;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Only cancel(true) reaches the HTTP call. With cancel(false) the request keeps
            // running, and its later complete call has no effect on the already-cancelled future.
            if (mayInterruptIfRunning) {
                this.call.cancel();
            }

            return super.cancel(mayInterruptIfRunning);
        }
    }
}
