package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public class ExecutorCallAdapter implements CallAdapter2 {
    public final Type responseType;
    public final Executor executor;

    public ExecutorCallAdapter(ExecutorCallAdapterFactory2 factory, Type responseType, Executor executor) {
        this.responseType = responseType;
        this.executor = executor;
    }

    @Override
    public Type getType() {
        return this.responseType;
    }

    @Override
    public Object adapt(HttpCall call) {
        Executor executor = this.executor;
        // With no executor the call is returned unwrapped; otherwise it is wrapped with the
        // executor.
        return executor != null ? new ExecutorCallAdapterFactory2.ExecutorCallbackCall<>(executor, call) : call;
    }
}
