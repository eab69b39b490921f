/*
 * Provides the common starting state for the booking tests. Before each test it signs in, then
 * overwrites the stored name, email, city, pickup and drop coordinates, segment and model in the
 * shared PreferenceStore. It also offers helpers that build the vehicle category list, fetch the
 * booking the server last recorded for this user, and read a dialog's text.
 */
package com.cylelin.top4drivers.ui.confirmbooking;

import android.app.Dialog;
import android.widget.TextView;

import com.cylelin.top4drivers.AppTestBase;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;

import java.util.ArrayList;
import java.util.Map;

import app.driver.vehicletypes.VehicleCategory;

/** Shared set-up of the booking tests: a signed-in user with a saved Sedan and a pickup in Chennai. */
public abstract class BookingTestSupport extends AppTestBase {

    /**
     * signIn runs first, so every preference set after it replaces whatever signing in stored. The
     * drop coordinates are the strings "0", not empty.
     */
    @Before
    public void signInWithPickup() {
        signIn();
        PreferenceStore prefs = AppController.getInstance().getPrefs();
        prefs.setUserFirstName("Arun");
        prefs.setUserLastName("Kumar");
        prefs.setUserEmail("arun@example.com");
        prefs.setCityName("Chennai");
        prefs.setPickupLatitude("13.0827");
        prefs.setPickupLongitude("80.2707");
        prefs.setDropLatitude("0");
        prefs.setDropLongitude("0");
        prefs.setUserSegment("Sedan");
        prefs.setUserVehicleModel("Honda City");
    }

    /** The vehicle categories Home passes (from Booking/GetTripandVehicleTypes). */
    protected static ArrayList<VehicleCategory> vehicles() {
        // All three categories share this one list, so each of them offers the same two driver
        // types, ids 1 and 2.
        String manualAuto = "[{\"driverCategoryId\":1,\"driverCategoryName\":\"Manual\"},{\"driverCategoryId\":2,\"driverCategoryName\":\"Automatic\"}]";
        String json = "[{\"vehicleCategoryId\":1,\"vehicleCategoryName\":\"Hatchback\",\"vehicleTypeList\":" + manualAuto + "},"
                + "{\"vehicleCategoryId\":2,\"vehicleCategoryName\":\"Sedan\",\"vehicleTypeList\":" + manualAuto + "},"
                + "{\"vehicleCategoryId\":3,\"vehicleCategoryName\":\"SUV\",\"vehicleTypeList\":" + manualAuto + "}]";
        // The anonymous TypeToken subclass keeps the generic type, so Gson fills VehicleCategory
        // objects rather than plain maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<VehicleCategory>>() {}.getType());
    }

    /**
     * Looks up the inherited server by the signed-in mobile number.
     */
    protected Map<String, Object> lastBooking() {
        return server.lastBooking(mobile);
    }

    protected static String text(Dialog d, int id) {
        // The cast throws if the id names a view that is not a TextView, and the call fails if the
        // dialog has no view with that id.
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
