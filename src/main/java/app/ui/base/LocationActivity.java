/*
 * Connects a LocationHelper to subclasses. The helper is created in onCreate and stopped in
 * onDestroy, and onActivityResult is forwarded to it. Its last-known-location callback is routed
 * to onLocationFixed and its update callback to onLocationUpdated. Null locations are dropped in
 * both cases, and each non-null one is kept in lastLocation first.
 */
package app.ui.base;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import app.location.LocationHelper;
import app.location.LocationListener;

/**
 * Base class for activities with location features. Contains common methods.
 * <p/>
 */
public abstract class LocationActivity extends BaseActivity
        implements LocationListener {

    private LocationHelper locationHelper;
    /**
     * Holds the latest non-null location from either callback.
     */
    private Location lastLocation;

    /**
     * Calls the helper's checkLocationSettings, so it needs the helper that onCreate creates.
     * stopLocationUpdates does the same.
     */
    protected void pauseLocationUpdates() {
        locationHelper.checkLocationSettings();
    }

    public abstract void onLocationFixed(Location location);

    public abstract void onLocationUpdated(Location location);

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void stopLocationUpdates() {
        locationHelper.checkLocationSettings();
    }

    /**
     * Stops the location helper's updates, if a helper exists.
     */
    protected void releaseLocationHelper() {
        if (locationHelper != null) {
            locationHelper.stopLocationUpdates();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            lastLocation = location;
            onLocationUpdated(location);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code after the superclass has handled it.
        locationHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Location helper creation
        if (locationHelper == null) {
            locationHelper = new LocationHelper(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseLocationHelper();
    }

    @Override
    public void onLastLocationReceived(Location location) {
        if (location != null) {
            lastLocation = location;
            onLocationFixed(location);
        }
    }
}
