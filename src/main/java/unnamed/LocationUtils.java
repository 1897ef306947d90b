package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

/**
 * The app's location helper; init keeps the system location service for later fixes.
 */
public final class LocationUtils {
    public static LocationManager locationManager;

    private LocationUtils() {
    }

    public static void init(Context context) {
        // The application context is used so the static field never holds an activity.
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The freshest last-known fix of the location providers, or null without the permission or a
     * fix; precise asks the GPS provider first and takes another provider's fix only without one.
     */
    public static Location getLocation(Context context, boolean precise) {
        if (isLocationPermissionDenied(context)) {
            return null;
        }
        // Lazy init lets callers skip init, at the cost of a service lookup on first use.
        if (locationManager == null) {
            init(context);
        }
        Location best = null;
        try {
            // Precise mode takes the GPS fix even when another provider has a newer one.
            if (precise && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                best = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (best == null) {
                // Only enabled providers are asked, and the newest fix by time wins.
                for (String provider : locationManager.getProviders(true)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            Logger2.error("LocationUtils", "getLocation failed: " + e.getMessage());
        }
        return best;
    }

    public static Location getLocation(Context context) {
        return getLocation(context, false);
    }

    public static boolean isLocationPermissionDenied(Context context) {
        // Either the fine or the coarse permission is enough.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGpsEnabled(Context context) {
        if (locationManager == null) {
            init(context);
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Location can be had: the permission is granted and GPS is on.
     */
    public static boolean isLocationReady(Context context) {
        return !isLocationPermissionDenied(context) && isGpsEnabled(context);
    }

    /**
     * The ads SDK's location switch: (whether it may locate, whether the GPS is on).
     */
    public static android.util.Pair<Boolean, Boolean> getLocationSwitch(Context context) {
        // With the permission denied and GPS on, this gives (false, true).
        return new android.util.Pair<>(isLocationReady(context), isGpsEnabled(context));
    }

    /**
     * The ads SDK's location request: mode 1 asks for a precise fix.
     */
    public static Location requestLocation(Context context, int mode) {
        // Any mode other than 1 takes the freshest fix of any provider.
        return getLocation(context, mode == 1);
    }

    /**
     * Stops the location updates that a listener asked for.
     */
    public static void removeListener(android.location.LocationListener listener) {
        if (locationManager != null && listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
