/*
 * Runnable that removes the held LocationListener through LocationUtils.removeListener when run.
 */
package unnamed;

import android.location.LocationListener;

public final class LocationRemover implements Runnable {

    public final LocationListener listener;

    public LocationRemover(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LocationUtils.removeListener(this.listener);
    }
}
