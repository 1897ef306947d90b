/*
 * Wraps a caller's callback so that async results run on the call's callback executor, not on the
 * thread that finished the request.
 */
package unnamed;

import java.io.IOException;

/**
 * 把异步调用的结果切换到调用的回调线程池再交给原回调；投递前调用已取消则改为以 IOException 失败
 */
public class CallbackWrapper2<T> implements Callback2<T> {
    public final ExecutorCallAdapterFactory.ExecutorCallbackCall<T> call;
    public final Callback2<T> delegate;

    public CallbackWrapper2(ExecutorCallAdapterFactory.ExecutorCallbackCall<T> call, Callback2<T> delegate) {
        this.call = call;
        this.delegate = delegate;
    }

    @Override
    public void deliver(final ResultWrapper<T> response) {
        call.callbackExecutor.execute(() -> {
            // Cancellation is checked on the executor just before delivery. A call canceled after
            // its response arrived therefore reports IOException "Canceled" instead.
            if (call.delegate.isCanceled()) {
                delegate.deliver(new IOException("Canceled"));
            } else {
                delegate.deliver(response);
            }
        });
    }

    @Override
    public void deliver(final Throwable t) {
        // Failures pass through unchanged, with no cancel check.
        call.callbackExecutor.execute(() -> delegate.deliver(t));
    }
}
