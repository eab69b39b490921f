package com.cylelin.top4drivers.ui.confirmbooking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.driver.vehicletypes.VehicleCategory;
import backend.BackendServer;

/** Shared set-up of the booking tests: the backend stand-in, a signed-in user with a pickup in Chennai. */
public abstract class BookingTestSupport {
    protected static BackendServer server;
    protected String mobile;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        server.pointSettingsHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        mobile = "9" + (100000000 + System.nanoTime() % 800000000);
        PreferenceStore prefs = AppController.getInstance().getPrefs();
        prefs.setUserMobileNo(mobile);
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
        String manualAuto = "[{\"driverCategoryId\":1,\"driverCategoryName\":\"Manual\"},{\"driverCategoryId\":2,\"driverCategoryName\":\"Automatic\"}]";
        String json = "[{\"vehicleCategoryId\":1,\"vehicleCategoryName\":\"Hatchback\",\"vehicleTypeList\":" + manualAuto + "},"
                + "{\"vehicleCategoryId\":2,\"vehicleCategoryName\":\"Sedan\",\"vehicleTypeList\":" + manualAuto + "},"
                + "{\"vehicleCategoryId\":3,\"vehicleCategoryName\":\"SUV\",\"vehicleTypeList\":" + manualAuto + "}]";
        return new Gson().fromJson(json, new TypeToken<ArrayList<VehicleCategory>>() {}.getType());
    }

    protected Map<String, Object> lastBooking() {
        return server.lastBooking(mobile);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the last toast, plain or styled. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
