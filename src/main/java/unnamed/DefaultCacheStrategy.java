/*
 * Event strategy that schedules its refresh two days out and reports cache type -1.
 */
package unnamed;

import android.content.Context;

public class DefaultCacheStrategy extends EventStrategy {
    public DefaultCacheStrategy(Context context) {
        super(context);
    }

    @Override
    public void scheduleRefresh() {
        // 172800000 ms = 48 × 3600000 ms, i.e. 48 hours.
        super.refreshAfter(172800000L);
    }

    @Override
    public int getCacheType() {
        return -1;
    }
}
