package unnamed;

import android.content.Context;
import android.location.LocationManager;

/**
 * The app's location helper; init keeps the system location service for later fixes.
 */
public final class LocationUtils {
    public static LocationManager locationManager;

    private LocationUtils() {
    }

    public static void init(Context context) {
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }
}
