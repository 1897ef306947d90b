/*
 * Moves callbacks from a completed call onto the call's callbackExecutor, reporting the wrapping
 * call instead of the one passed in. onResponse checks cancellation when the task runs on the
 * executor, so a call cancelled before delivery reaches onFailure with an IOException "Canceled"
 * rather than onResponse. Failures are forwarded unchanged.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

public class ExecutorCallbackWrapper implements Callback4 {
    public final Callback4 delegate;
    public final ExecutorCallAdapterFactory2.ExecutorCallbackCall platform;

    public ExecutorCallbackWrapper(ExecutorCallAdapterFactory2.ExecutorCallbackCall executorCallbackCall, Callback4 callback) {
        platform = executorCallbackCall;
        delegate = callback;
    }

    @Override
    public void onResponse(HttpCall call, final ApiResponse http) {
        Executor executor = platform.callbackExecutor;
        final Callback4 callback = delegate;
        executor.execute(() -> {
            if (platform.delegate.isCanceled()) {
                callback.onFailure(platform, new IOException("Canceled"));
            } else {
                callback.onResponse(platform, http);
            }
        });
    }

    @Override
    public void onFailure(HttpCall call, final Throwable th) {
        Executor executor = platform.callbackExecutor;
        final Callback4 callback = delegate;
        executor.execute(() -> callback.onFailure(platform, th));
    }
}
