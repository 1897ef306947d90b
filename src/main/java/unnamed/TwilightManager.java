/*
 * Holds a context, a location manager and a TwilightState that records whether it is night and
 * when to update next, plus a static instance slot. Its one lookup reads the last known location
 * for a provider.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

public class TwilightManager {
    public final Context context;
    /**
     * Created once and kept for the manager's lifetime, so callers update the same state object in
     * place.
     */
    public final TwilightState mState = new TwilightState();
    public final LocationManager locationManager;

    public TwilightManager(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * Returns null when the provider is disabled or when any exception is thrown, for example a
     * missing location permission; exceptions are logged at debug level and not rethrown.
     */
    public final Location getLastKnownLocation(String provider) {
        Location location = null;
        try {
            if (locationManager.isProviderEnabled(provider)) {
                return locationManager.getLastKnownLocation(provider);
            }
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }
        return location;
    }

    public static class TwilightState {
        public boolean isNight;
        public long nextUpdate;
    }

    public static TwilightManager sInstance;
}
