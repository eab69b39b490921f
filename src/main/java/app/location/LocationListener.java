package app.location;

import android.location.Location;

/**
 * Receives the device's last known location and its later updates.
 */
public interface LocationListener {

    void onLocationChanged(Location location);

    /**
     * This may receive null when no last fix exists.
     */
    void onLastLocationReceived(Location location);
}
