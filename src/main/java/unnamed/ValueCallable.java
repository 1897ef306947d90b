/*
 * Callable that returns its owner's config value. The owner's config must be an AppConfigImpl, or
 * the cast throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.Callable;

public class ValueCallable implements Callable {
    public final CallableOwner owner;

    public ValueCallable(CallableOwner callableOwner) {
        this.owner = callableOwner;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        CallableOwner callableOwner = this.owner;
        return ((AppConfigImpl) callableOwner.config).getConfigValue();
    }
}
