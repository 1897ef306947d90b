/*
 * Implements CallAdapter for one fixed response type. Each call is wrapped in the owning factory's
 * ExecutorCallbackCall, which ties it to that factory's callbackExecutor.
 */
package unnamed;

import java.lang.reflect.Type;

public class TypeCallAdapter implements CallAdapter<Object, Object> {
    public final ExecutorCallAdapterFactory owner;
    public final Type type;

    public TypeCallAdapter(ExecutorCallAdapterFactory executorCallAdapterFactory, Type type) {
        this.owner = executorCallAdapterFactory;
        this.type = type;
    }

    @Override
    public Type getResponseType() {
        return this.type;
    }

    @Override
    public Object adapt(Call<Object> call) {
        ExecutorCallAdapterFactory executorCallAdapterFactory = this.owner;
        // The executor is read on each adapt call, not at construction.
        return executorCallAdapterFactory.new ExecutorCallbackCall<>(call, executorCallAdapterFactory.callbackExecutor);
    }
}
