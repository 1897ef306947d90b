/*
 * Callable that returns fetchValue from the holder's config cast to AppConfigImpl; a config of
 * another type throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.Callable;

public class ResultCallable2 implements Callable {
    public final CallableOwner holder;

    public ResultCallable2(CallableOwner callableOwner) {
        this.holder = callableOwner;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        return ((AppConfigImpl) this.holder.config).fetchValue();
    }
}
