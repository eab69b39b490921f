/*
 * Splits its result across two threads. doInBackground runs the lookup and, on any exception,
 * stores it in a field and returns null. onPostExecute then sends that stored exception to
 * onFailure ahead of any result.
 */
package app.maps;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import java.util.List;
import java.util.Locale;

/**
 * Reverse-geocodes (latitude, longitude) off the main thread with the device Geocoder; the first
 * address, or null when there is none, goes to onSuccess.
 */
public class GeocoderTask extends AsyncTask<Double, Void, Address> {

    private final Context context;
    private final FailableCallback<Address> callback;
    private Exception exception;

    public GeocoderTask(Context context, FailableCallback<Address> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Address doInBackground(Double... latLng) {
        try {
            // latLng[0] is the latitude and latLng[1] is the longitude; at most one result is
            // requested.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latLng[0], latLng[1], 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Address address) {
        // A failure is reported even though the returned address is also null in that case.
        if (exception != null) {
            callback.onFailure(exception);
        } else {
            callback.onSuccess(address);
        }
    }
}
