/*
 * Treats location as switched on when the GPS provider is enabled.
 */
package shared.client.core.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location switch checks.
 */
public class GpsUtils {

    /**
     * Also returns true if only the network provider is enabled.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
