package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * Call adapter factory that uses the given executor to deliver callbacks.
 */
public class ExecutorCallAdapterFactory extends CallAdapter.CallAdapterFactory {

    public Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, HttpClient httpClient) {
        Type responseType = TypeUtils.resolve(returnType);
        // The adapter gets the resolved response type, not the declared return type.
        return new TypeCallAdapter(this, responseType);
    }


    /**
     * Wraps a call so async callbacks go through CallbackWrapper2; sync calls pass straight to the
     * delegate.
     */
    class ExecutorCallbackCall<T> implements HttpCall<T> {

        public HttpCall<T> delegate;
        public Executor callbackExecutor;

        public ExecutorCallbackCall(HttpCall<T> delegate, Executor callbackExecutor) {
            this.delegate = delegate;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public HttpResultHolder request() throws IOException {
            return delegate.request();
        }

        @Override
        public HttpResponse3<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public void enqueue(Callback2<T> callback) {
            // Wrapping the callback gives it this call and its executor for delivery.
            delegate.enqueue(new CallbackWrapper2(this , callback));
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shares the same delegate; it does not copy it.
            return new ExecutorCallbackCall<T>(delegate, callbackExecutor);
        }
    }
}
