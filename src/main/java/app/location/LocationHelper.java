/*
 * Turns on location reporting for an activity in two stages. When the location switch is off,
 * checkLocationSettings sends the user to the system settings screen; onActivityResult, forwarded
 * by the activity, calls it again once the switch is on. With the switch on and a location
 * permission held, it hands the last known fix to the listener and registers for updates. The one
 * updates listener is shared between registration and stopLocationUpdates.
 */
package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import shared.client.core.utils.GpsUtils;

/**
 * Asks for the location switch when it is off, and otherwise reports the last known location and
 * starts updates from the device's LocationManager.
 */
public class LocationHelper {

    /**
     * Tags the settings request so onActivityResult recognises its return.
     */
    private static final int REQUEST_CHECK_SETTINGS = 161;

    private final Activity activity;
    private final LocationListener listener;
    private final LocationManager locationManager;
    private final android.location.LocationListener updates;

    public LocationHelper(Activity activity, LocationListener listener) {
        this.activity = activity;
        this.listener = listener;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Kept as a single instance so that removeUpdates gets the very object that was
        // registered.
        updates = listener::onLocationChanged;
    }

    @SuppressLint("MissingPermission")
    public void checkLocationSettings() {
        if (!GpsUtils.isGpsEnabled(activity)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CHECK_SETTINGS);
            return;
        }
        // Either fine or coarse permission is enough; with neither, the call does nothing and asks
        // for nothing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // GPS is preferred, and the network provider is the fallback.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // getLastKnownLocation can return null, and the null is passed on to the listener
        // unchanged.
        listener.onLastLocationReceived(locationManager.getLastKnownLocation(provider));
        // Updates arrive on the main thread at intervals of at least 10 seconds, with no minimum
        // distance.
        locationManager.requestLocationUpdates(provider, 10000, 0, updates, Looper.getMainLooper());
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(updates);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch state is checked again instead of using resultCode, so the retry runs only
        // when location really is on.
        if (requestCode == REQUEST_CHECK_SETTINGS && GpsUtils.isGpsEnabled(activity)) {
            checkLocationSettings();
        }
    }
}
