package unnamed;

import android.os.IBinder;

/**
 * provide a binder
 *
 */
public class BinderProvider{
    /**
     * provide a binder
     *
     * @return binder
     */
    public IBinder getBinder() {
        // This base implementation has no binder, so callers must handle null.
        return null;
    }
}
