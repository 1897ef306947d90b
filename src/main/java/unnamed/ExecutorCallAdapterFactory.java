/*
 * Builds call adapters that wrap calls so callbacks can be delivered through a given Executor.
 * get() resolves the declared return type to its response type and returns a TypeCallAdapter bound
 * to this factory. ExecutorCallbackCall passes request, execute and isCanceled straight to its
 * delegate and wraps only the asynchronous callback.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

public class ExecutorCallAdapterFactory extends CallAdapter.CallAdapterFactory {

    public Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, RestClient httpClient) {
        // The adapter is built from the resolved response type, not from the raw declared return
        // type.
        Type responseType = TypeUtils.resolve(returnType);
        return new TypeCallAdapter(this, responseType);
    }


    class ExecutorCallbackCall<T> implements Call<T> {

        public Call<T> delegate;
        public Executor callbackExecutor;

        public ExecutorCallbackCall(Call<T> delegate, Executor callbackExecutor) {
            this.delegate = delegate;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public Request request() throws IOException {
            return delegate.request();
        }

        @Override
        public ResultWrapper<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public void enqueue(Callback2<T> callback) {
            // Only enqueue wraps the callback; execute returns the delegate's result on the
            // calling thread.
            delegate.enqueue(new CallbackWrapper2(this , callback));
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy reuses the same delegate and executor objects; it does not clone the
            // delegate.
            return new ExecutorCallbackCall<T>(delegate, callbackExecutor);
        }
    }
}
