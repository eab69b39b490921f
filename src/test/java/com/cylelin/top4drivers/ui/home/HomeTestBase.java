package com.cylelin.top4drivers.ui.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.service.GetVehicleTypeService;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import com.cylelin.top4drivers.AppTestBase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



/** Backend stand-in, a signed-in user standing in T. Nagar (Chennai) with location allowed, and helpers to drive Home. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase extends AppTestBase {
    /**
     * book() in this class passes "13.0418,80.2341" as text, so changing these coordinates means
     * changing that string too.
     */
    public static final LatLng T_NAGAR = new LatLng(13.0418, 80.2341);
    protected PreferenceStore prefs;

    @Before
    public void signedInWithLocation() {
        signIn();
        prefs = AppController.getInstance().getPrefs();
        prefs.setUserFirstName("Asha");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location is switched on before the fix is simulated, so Home finds an enabled provider
        // when it asks for the device location.
        shadowOf(manager).setLocationEnabled(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(T_NAGAR.latitude);
        fix.setLongitude(T_NAGAR.longitude);
        // The fix carries the current time rather than zero, so it reads as a fresh fix.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        // The trip and vehicle types are cached as the app does it after sign-in.
        Robolectric.buildService(GetVehicleTypeService.class).create().startCommand(0, 1);
        // An empty string counts as not yet cached, the same as null.
        waitFor(() -> prefs.getTripTypeJson() != null && !prefs.getTripTypeJson().isEmpty());
    }

    /** Opens Home and waits until the camera has settled on the device location and its address shows. */
    protected HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The address ending in "India" means the reverse lookup has finished. A latitude of 0
        // means the pickup point is not stored yet.
        waitFor(() -> text(home, R.id.edt_home_pickup).endsWith("India") && prefs.getPickupLatLng().latitude != 0
                && shown(home, R.id.tv_mins));
        return home;
    }

    /** The map settling on a point, as after the user pans it there. */
    protected static void pan(Activity activity, LatLng to) {
        ((SupportMapFragment) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(to, 15)));
    }

    protected static Intent nextActivity() {
        // A one-slot array, because the lambda may only capture effectively final locals but must
        // hand the intent back.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept on the call that
        // finds it. A second call would give the next intent or null.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** Books a round trip from T. Nagar: the driver ends where the carousel test looks. */
    protected String book() {
        return book("13.0418,80.2341", "T. Nagar");
    }

    /** A request straight to the booking API stand-in, as another device or the payment gateway would send it. */
    protected static String post(String endpoint, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    "http://127.0.0.1:" + server.port() + "/api/Booking/" + endpoint).openConnection();
            // Requesting output turns the request into a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // getInputStream throws for HTTP error statuses, so a rejected request ends up as the
            // RuntimeException below, not as a body.
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    protected static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts: INVISIBLE and GONE both give false. An id missing from the layout
        // throws here.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
